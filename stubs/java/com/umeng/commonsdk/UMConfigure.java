/*
 * Stand-in for Umeng's UMConfigure. The served SDK (com.umeng.umsdk:common) can't start under
 * Robolectric: its bytecode fails verification there, and its reporting needs Umeng's servers and
 * native libraries. This one keeps the configuration the app gives it.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String appKey;
    public static String channel;
    public static boolean initialised;
    public static boolean logEnabled;

    private UMConfigure() {
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        preInit(context, key, channelName);
        initialised = true;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
