package app.refresh.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 下拉刷新监听器
 */

public interface RefreshListener {

    /**
     * 刷新时触发
     */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
