/* Stand-in for a NetEase live player SDK internal (the SDK is not served), written from the tree's callers. */
package com.netease.neliveplayer.internal.log.util.logger;

import android.util.Log;

/** The SDK's logger; DebugLog and the support Logger are the same logger under other names. */
public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
