package app.refresh.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 加载更多监听器
 */

public interface LoadMoreListener {

    /**
     * 加载更多时触发
     */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
