/*
 * Supplies OkHttp interceptors for the client that RetrofitUtils builds. The header interceptor
 * keeps the session cookie in the static App.cookies, reading it into each request and refreshing
 * it from responses. The log and 503-retry interceptors wrap every call. The cache-only
 * interceptor is defined here but not added by RetrofitUtils.
 */
package com.privebex.zhibao.rxhttp;

import android.text.TextUtils;

import com.privebex.zhibao.App;
import com.privebex.zhibao.utils.LogUtils;

import app.cache.PrefStore;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class InterceptorHelper {
    public static String TAG = "Interceptor";

    /**
     * 拦截器（设置请求头）
     */
    public static Interceptor getHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                // header() replaces any existing value of that name, while addHeader() appends
                // one. Each request therefore carries two Accept values. Setting Accept-Encoding
                // here also stops OkHttp from adding gzip and unzipping bodies transparently.
                builder
                        .header("Content-Encoding", "gzip")
                        .header("User-Agent", "OkHttp Headers.java");
                builder.addHeader("Accept", "application/json; q=0.5");
                builder.addHeader("Accept", "application/vnd.github.v3+json");
                builder.addHeader("Accept-Encoding", "identity");
                // Reads the shared static cookie each time, so a value stored by an earlier
                // response is sent on every later request; a null or empty value sends no cookie
                // header.
                if (!TextUtils.isEmpty(App.cookies)) {
                    builder.header("cookie", App.cookies);
                }


                Response originalResponse = chain.proceed(builder.build());
                List<String> cookies = originalResponse.headers().values("Set-Cookie");
                if (cookies.size() > 0) {
                    for (String cookie : cookies) {
                        // Only Set-Cookie values containing ".AspNetCore" are kept, and each match
                        // overwrites the last one. The whole header line, attributes included, is
                        // stored with a trailing ";" under the PrefStore key "cookies".
                        if (!TextUtils.isEmpty(cookie) && cookie.contains(".AspNetCore")) {
                            App.cookies = cookie + ";";
                            PrefStore.putData("cookies", App.cookies);
                        }
                    }
                }
                return originalResponse;
            }
        };
    }

    /**
     * 拦截器（log）
     */
    public static HttpLoggingInterceptor getLogInterceptor() {
        HttpLoggingInterceptor OkHttpLog = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                //打印retrofit日志
                LogUtils.i(InterceptorHelper.TAG, "ok_log---------: " + message);
            }
        });
        // BODY level logs the headers and bodies of every exchange. This interceptor is added
        // after the header interceptor and before the retry one, so it logs the final headers but
        // only the last response of a retry loop.
        OkHttpLog.setLevel(HttpLoggingInterceptor.Level.BODY);
        return OkHttpLog;
    }

    /**
     * 拦截器（重连）
     * Sent again only while the server answers 503, as it does when it served nothing; any other
     * answer, such as a failed login or SMS request, goes back to the caller once.
     */
    public static Interceptor getRetryInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                // Worked count: tryCount starts at 5 and the loop runs while it is below 10, so a
                // 503 is resent at most five times, six sends in all. Each 503 is closed before
                // the resend so its connection is released; an application interceptor may call
                // proceed repeatedly.
                int tryCount = 5;
                while (response.code() == 503 && tryCount < 10) {
                    tryCount++;
                    response.close();
                    response = chain.proceed(request);
                }
                return response;
            }
        };
    }

    /**
     * 拦截器（设置缓存）
     */
    public static Interceptor getCacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // onlyIfCached keeps OkHttp off the network, so with no cached entry it returns a
                // 504 response instead. maxStale accepts cached entries that have been stale for
                // up to 40320 seconds.
                CacheControl cacheControl = new CacheControl.Builder()
                        .onlyIfCached()
                        .maxStale(40320, TimeUnit.SECONDS)
                        .build();
                return chain.proceed(request.newBuilder().cacheControl(cacheControl).build());
            }
        };
    }
}
