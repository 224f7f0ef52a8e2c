/*
 * Supplies Retrofit builders that callers can configure further before building.
 */
package download.http;

import retrofit2.Retrofit;

public interface RetrofitBuilderFactory {
    Retrofit.Builder newBuilder();
}
