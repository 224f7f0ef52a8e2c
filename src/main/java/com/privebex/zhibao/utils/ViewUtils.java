/*
 * Tests whether a screen point lies inside a view's on-screen bounds.
 */
package com.privebex.zhibao.utils;

import android.view.View;

public final class ViewUtils {

    public static boolean isInView(View view, int x, int y) {
        if (view == null)
            return false;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int viewX = location[0];
        int viewY = location[1];
        // Both edges are inclusive: a view at (100,200) measured 50x40 accepts x 100..150 and y
        // 200..240.
        return (x >= viewX && x <= (viewX + view.getMeasuredWidth()) &&
                y >= viewY && y <= (viewY + view.getMeasuredHeight()));
    }

}
