/*
 * Stand-in for SmartRefreshLayout v1 (not served). A working pull-to-refresh / pull-to-load-more
 * container: pulling the content past its start edge shows the header and calls the refresh listener,
 * pulling past its end edge shows the footer and calls the load-more listener; finish* ends either.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private final boolean horizontal;
    private final int touchSlop;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downPos;
    private View header;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, false);
    }

    protected SmartRefreshLayout(Context context, AttributeSet attrs, boolean horizontal) {
        super(context, attrs);
        this.horizontal = horizontal;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    protected RefreshHeader createHeader() {
        return headerCreator == null ? null : headerCreator.createRefreshHeader(getContext(), this);
    }

    protected RefreshFooter createFooter() {
        return footerCreator == null ? null : footerCreator.createRefreshFooter(getContext(), this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        RefreshHeader h = createHeader();
        // Only a footer declared as a child is picked up; a RefreshHeader child is not, unlike the
        // library, so the header comes only from the default creator.
        RefreshFooter f = findFooterChild();
        if (f == null) {
            f = createFooter();
            if (f != null) {
                addView(f.getView(), edgeParams(false));
            }
        }
        if (h != null) {
            header = h.getView();
            addView(header, edgeParams(true));
            header.setVisibility(GONE);
        }
        if (f != null) {
            footer = f.getView();
            footer.setVisibility(GONE);
        }
    }

    private RefreshFooter findFooterChild() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RefreshFooter) {
                getChildAt(i).setLayoutParams(edgeParams(false));
                return (RefreshFooter) getChildAt(i);
            }
        }
        return null;
    }

    private LayoutParams edgeParams(boolean start) {
        int gravity = horizontal ? (start ? android.view.Gravity.START : android.view.Gravity.END) | android.view.Gravity.CENTER_VERTICAL
                : (start ? android.view.Gravity.TOP : android.view.Gravity.BOTTOM) | android.view.Gravity.CENTER_HORIZONTAL;
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private boolean canScroll(int direction) {
        View content = content();
        return content != null && (horizontal ? content.canScrollHorizontally(direction) : content.canScrollVertically(direction));
    }

    private float pos(MotionEvent event) {
        return horizontal ? event.getX() : event.getY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downPos = pos(event);
            return false;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE || refreshing || loading) {
            return false;
        }
        float delta = pos(event) - downPos;
        return (delta > touchSlop && enableRefresh && !canScroll(-1))
                || (delta < -touchSlop && enableLoadMore && !canScroll(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        float delta = pos(event) - downPos;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (content != null) {
                    if (horizontal) {
                        content.setTranslationX(delta / 2);
                    } else {
                        content.setTranslationY(delta / 2);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float threshold = 60 * getResources().getDisplayMetrics().density;
                if (delta / 2 > threshold && enableRefresh) {
                    startRefresh();
                } else if (-delta / 2 > threshold && enableLoadMore) {
                    startLoadMore();
                } else {
                    reset();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRefresh() {
        refreshing = true;
        if (header != null) {
            header.setVisibility(VISIBLE);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loading = true;
        if (footer != null) {
            footer.setVisibility(VISIBLE);
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void reset() {
        View content = content();
        if (content != null) {
            content.setTranslationX(0);
            content.setTranslationY(0);
        }
        if (header != null) {
            header.setVisibility(GONE);
        }
        if (footer != null) {
            footer.setVisibility(GONE);
        }
        refreshing = false;
        loading = false;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || listener != null;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        // Only the view's nested-scrolling flag is set; this stub's touch handling takes no part
        // in nested scrolling, unlike the library's.
        setNestedScrollingEnabled(enabled);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        // Both finish methods run the same reset, which hides header and footer and clears both
        // refreshing and loading, so ending one also ends the other, unlike the library.
        postDelayed(this::reset, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(this::reset, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        // The success flag is ignored, so a failed load ends like a successful one, while the
        // library shows a failed state in the footer.
        return finishLoadMore(0);
    }
}
