package app.cache;

import android.app.Application;

import com.hjq.toast.ToastUtils;

/**
 * ToastHelper
 */

public class ToastHelper {
    public static Application application;

    /**
     * application must be assigned before init(). The interceptor is set before ToastUtils is
     * initialised.
     */
    public static void init() {
        ToastUtils.setInterceptor(new ToastCallerLogger());
        ToastUtils.init(application);
    }

    public static void show(String content){
        ToastUtils.show(content);
    }

}
