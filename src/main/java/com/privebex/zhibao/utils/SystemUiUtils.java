/*
 * Sets window system-UI flags on an activity's decor view to control status and navigation bar
 * visibility.
 */
package com.privebex.zhibao.utils;

import android.app.Activity;
import android.view.View;

public class SystemUiUtils {
    public static void visibleSystemUi(Activity activity) {
        // Replaces all flags with FULLSCREEN alone, hiding the status bar but leaving the
        // navigation bar.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void goneSystemUi(Activity activity) {
        // IMMERSIVE_STICKY lets a swipe show the bars briefly, after which they hide again without
        // clearing these flags.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY); //隐藏底部导航栏, 全屏
    }

}
