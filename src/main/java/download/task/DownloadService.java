/*
 * Retrofit endpoint for a GET to any full URL with caller headers; @Streaming hands back the body
 * unbuffered, so large files are read as they arrive.
 */
package download.task;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {
    @Streaming
    @GET
    Observable<ResponseBody> download(@HeaderMap Map<String, String> headers, @Url String url);
}
