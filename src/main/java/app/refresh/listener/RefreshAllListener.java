/*
 * Collects refresh, load-more and state-change callbacks, together with header and footer
 * animation, release, finish and move callbacks, into one interface. An implementer can then
 * receive all of these from a single object.
 */
package app.refresh.listener;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 包含刷新状态
 */
public interface RefreshAllListener extends RefreshLoadListener, StateChangeListener {
    /**
     * Called with the header and its heights when its animation starts; each footer method below
     * has the same shape as its header counterpart.
     */
    void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight);
    void onFooterStartAnimator(RefreshFooter footer, int headerHeight, int extendHeight);
    void onHeaderFinish(RefreshHeader header, boolean success);
    void onFooterFinish(RefreshFooter footer, boolean success);
    void onHeaderReleased(RefreshHeader header, int headerHient, int extendHeight);
    void onFooterReleased(RefreshFooter footer, int footHeight, int extendHeight);
    /**
     * Receives the pull percentage, the offset and the header and extend heights for each movement
     * step.
     */
    void onHeaderMoving(RefreshHeader header, boolean success, float percentage, int offset, int headerHeight, int extendHeight);
    void onFooterMoving(RefreshFooter footer, boolean success, float percentage, int offset, int height, int extendHeight);

    /**
     * Redeclared with the same signature as in the parent interfaces, so an implementer writes one
     * method for each name.
     */
    @Override
    void onLoadMore(@NonNull RefreshLayout refreshLayout);

    @Override
    void onRefresh(@NonNull RefreshLayout refreshLayout);

    /**
     * Keeps the RestrictTo scopes of StateChangeListener, so lint flags calls from outside the
     * library or subclasses.
     */
    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
