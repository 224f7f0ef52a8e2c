package app.refresh.listener;

import androidx.annotation.NonNull;

import app.refresh.api.RefreshLayout;

/**
 * 加载更多监听器
 */

public interface LoadMoreListener {

    /**
     * 加载更多时触发
     */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
