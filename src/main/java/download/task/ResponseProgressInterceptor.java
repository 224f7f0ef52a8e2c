/*
 * OkHttp interceptor that reports each response's headers as soon as they arrive. It then swaps
 * the body for a ProgressResponseBody built with progressListener, so the caller reads the body
 * through that wrapper.
 */
package download.task;

import androidx.annotation.NonNull;

import com.privebex.zhibao.service.ProgressResponseBody;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

public class ResponseProgressInterceptor implements Interceptor {

    public DownloadTask.ProgressListener progressListener;
    public DownloadTask.HeaderListener headerListener;

    public ResponseProgressInterceptor(DownloadTask.HeaderListener headerListener, DownloadTask.ProgressListener progressListener) {
        this.headerListener = headerListener;
        this.progressListener = progressListener;
    }

    @Override
    public Response intercept(@NonNull final Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());

        // Runs before any body bytes are read; headerListener must not be null.
        headerListener.headers(originalResponse.headers());

        return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                .build();
    }

}
