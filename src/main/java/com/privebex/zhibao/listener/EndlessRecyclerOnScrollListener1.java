/*
 * Scroll listener for a RecyclerView that reports through the abstract onBottom whether scrolling
 * has stopped with the last item visible. Every scroll-state change is checked. An idle state at
 * the final position calls onBottom(true), and any non-idle state calls onBottom(false).
 */
package com.privebex.zhibao.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privebex.zhibao.utils.LogUtils;

/**
 * 滑动监听类
 */
public abstract class EndlessRecyclerOnScrollListener1 extends RecyclerView.OnScrollListener {
    //用来标记是否正在向右滑动
    private boolean isSlidingToRight = true;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The cast requires a LinearLayoutManager or a subclass; any other layout manager throws
        // ClassCastException here.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //当不滑动时
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //获取最后一个可见的ItemPosition
            int lastVisibleItem = manager.findLastVisibleItemPosition();

            // With 10 items, only a last visible position of 9 counts as the bottom. An idle stop
            // anywhere else calls nothing.
            int totalItemCount = manager.getItemCount();

            // 判断是否滚动到底部，并且是向右滚动
            if (lastVisibleItem == (totalItemCount - 1) && isSlidingToRight) {
                //加载更多功能的代码
                onBottom(true);
                LogUtils.i("tag", "onBottom...true");
            }
        } else {
            onBottom(false);
            LogUtils.i("tag", "onBottom...false");
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    public abstract void onBottom(Boolean isBottom);
}
