/*
 * Turns RecyclerView scroll-state changes into one onBottom callback for subclasses. Any state
 * other than idle reports false. Idle reports true only when the last visible item is at adapter
 * position 1, and otherwise reports nothing. The layout manager must be a LinearLayoutManager, or
 * the cast throws a ClassCastException.
 */
package com.privebex.zhibao.ui.zhibo.livebase;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privebex.zhibao.utils.LogUtils;

/**
 *监听 RecyclerView 的滚动事件：停止滑动且最后可见项位置为1时回调 onBottom(true)，滑动中回调 onBottom(false)
 */

abstract public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * 当前是否为向右滑动
     */
    private boolean isSlidingToRight = false;



    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // 当前状态为停止滑动
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
            int itemCount = manager.getItemCount();
            // Position 1 is the second item; at any other position an idle state triggers no
            // callback, so the last value reported stays false.
            if (lastVisibleItemPosition == 1) {
                onBottom(true);
                LogUtils.i("tag","onBottom...true");
            }

        }else{
            // Fires on every dragging and settling transition, so subclasses can receive false
            // several times in a row.
            onBottom(false);
            LogUtils.i("tag","onBottom...false");
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dx > 0 方向向右滚动
        isSlidingToRight = dx < 0;
    }

    public abstract void onBottom(Boolean isBottom);

}
