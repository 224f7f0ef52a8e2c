package app.cache;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, now or after a delay in milliseconds.
 */
public class ThreadHelper {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void postOnUiThread(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    public static void postOnUiThreadDelay(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }
}
