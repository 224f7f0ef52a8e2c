/*
 * Builds one shared OkHttpClient and a Retrofit instance with Gson and RxJava2 adapters, then
 * exposes the HttpServiceApi proxy. getInstance constructs the object on first use, and
 * construction runs initRetrofit. The constructor is public, so each direct new call rebuilds
 * Retrofit and reassigns the static retrofit and httpServiceApi around the same client.
 */
package com.privebex.zhibao.rxhttp;

import android.os.Environment;

import com.privebex.zhibao.model.Constant;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import java.io.File;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {

    public static Retrofit retrofit;
    private static RetrofitUtils retrofitUtils;
    private static OkHttpClient mOkHttpClient;
    private static HttpServiceApi httpServiceApi;

    public RetrofitUtils() {
        initRetrofit();
    }

    /**
     * The whole body runs under the class lock, so the first caller builds the instance and every
     * later caller gets the same one.
     */
    public static RetrofitUtils getInstance() {
        synchronized (RetrofitUtils.class) {
            if (retrofitUtils == null) {
                synchronized (RetrofitUtils.class) {
                    if (retrofitUtils == null) {
                        retrofitUtils = new RetrofitUtils();
                    }
                }
            }
            return retrofitUtils;
        }

    }

    private void initOkHttpClient() {
        // The client is built once per process and reused by every later initRetrofit call.
        if (mOkHttpClient == null) {
            synchronized (RetrofitUtils.class) {
                if (mOkHttpClient == null) {
                    //http缓存（未接入客户端）
                    Cache cache = new Cache(new File(Environment.getExternalStorageDirectory(), "cache2"), 100 * 1024 * 1024);
                    // Interceptors run in the order added: headers, then logging, then the 503
                    // retry. retryOnConnectionFailure handles connection-level failures separately
                    // from that retry loop.
                    mOkHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(60, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true)
                            .addInterceptor(InterceptorHelper.getHeaderInterceptor()) //设置统一的请求头部参数
                            .addInterceptor(InterceptorHelper.getLogInterceptor()) //设置日志拦截器
                            .addInterceptor(InterceptorHelper.getRetryInterceptor()) //设置网络失败时重连
                            .build();
                }
            }
        }
    }

    private void initRetrofit() {

        initOkHttpClient();
        // Retrofit requires the base URL to end with "/" and throws while building if it does not.
        retrofit = new Retrofit.Builder()
                .baseUrl(Constant.onlineurl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mOkHttpClient)
                .build();
        httpServiceApi = retrofit.create(HttpServiceApi.class);
    }


    /**
     * Returns the proxy from the most recent initRetrofit call.
     */
    public HttpServiceApi getHttpServiceApi() {
        return httpServiceApi;
    }
}
