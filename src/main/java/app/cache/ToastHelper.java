package app.cache;

import android.app.Application;

import e.i.a.m_2;

/**
 * ToastHelper
 */

public class ToastHelper {
    public static Application application;

    /**
     * application must be assigned before init(). The interceptor is set before m_2 is
     * initialised.
     */
    public static void init() {
        m_2.setInterceptor(new ToastCallerLogger());
        m_2.init(application);
    }

    public static void show(String content){
        m_2.show(content);
    }

}
