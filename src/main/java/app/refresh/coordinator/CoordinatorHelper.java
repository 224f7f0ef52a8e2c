/*
 * Links a refresh layout to an AppBarLayout inside a CoordinatorLayout. If the given parent is a
 * CoordinatorLayout, nested scrolling on the refresh layout is turned off, and each AppBarLayout
 * child reports its offset to the listener as expanded and collapsed flags.
 */
package app.refresh.coordinator;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import com.scwang.smartrefresh.layout.api.RefreshContent;
import app.refresh.listener.CoordinatorListener;

/**
 * CoordinatorHelper
 */

public class CoordinatorHelper {
    /**
     * @param coordinator AppBarLayout父容器
     * @param content     内容视图
     * @param listener    回调
     */
    public static void checkCoordinatorLayout(View coordinator, RefreshContent content, final CoordinatorListener listener) {
        try {
            if (coordinator instanceof CoordinatorLayout) {
                content.getRefreshLayout().setEnableNestedScroll(false);
                ViewGroup group = (ViewGroup) coordinator;
                // Children are scanned from last to first, and each AppBarLayout found gets its
                // own offset listener.
                for (int i = group.getChildCount() - 1; i >= 0; i--) {
                    View v = group.getChildAt(i);
                    if (v instanceof AppBarLayout) {
                        ((AppBarLayout) v).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                                // With a scroll range of 200, offset 0 gives (true, false) and
                                // offset -200 gives (false, true); when the range is 0, offset 0
                                // gives both true.
                                listener.onCoordinatorUpdate(offset >= 0, offset + appBarLayout.getTotalScrollRange() <= 0);
                            }
                        });
                    }
                }
            }
        } catch (Throwable e) {
            // Any error, such as a failed cast or a null argument, is printed and ignored.
            e.printStackTrace();
        }
    }
}
