package app.refresh.listener;

/**
 * CoordinatorLayout的监听
 */

public interface CoordinatorListener {
    /**
     * @param isTopNestedScroll    AppBarLayout 完全展开
     * @param isBottomNestedScroll AppBarLayout 完全折叠
     */
    void onCoordinatorUpdate(boolean isTopNestedScroll, boolean isBottomNestedScroll);
}
