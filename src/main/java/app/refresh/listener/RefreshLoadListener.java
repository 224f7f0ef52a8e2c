/*
 * Joins the refresh and load-more callbacks into one interface; the redeclared methods keep their
 * parents' signatures.
 */
package app.refresh.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 包含刷新抽象接口
 */
public interface RefreshLoadListener extends RefreshListener, LoadMoreListener {
    @Override
    void onLoadMore(@NonNull RefreshLayout refreshLayout);

    @Override
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
