/*
 * Default OkHttpClientFactory, shared through get(); each newBuilder() call returns a separate
 * builder that retries on connection failure, so callers can add interceptors without affecting
 * each other.
 */
package download.http;

import okhttp3.OkHttpClient;

public class DefaultOkHttpClientFactory implements OkHttpClientFactory {

    public static DefaultOkHttpClientFactory instance = new DefaultOkHttpClientFactory();

    public static DefaultOkHttpClientFactory get() {
        return instance;
    }

    @Override
    public OkHttpClient.Builder newBuilder() {
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(true);
    }
}
