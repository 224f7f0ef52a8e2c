/*
 * Supplies OkHttpClient builders that callers can configure further before building.
 */
package download.http;

import okhttp3.OkHttpClient;

public interface OkHttpClientFactory {
    OkHttpClient.Builder newBuilder();
}
