/* Stand-in for SmartRefreshLayout v1 (not served): the content a refresh layout wraps, and its layout. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshContent {
    RefreshLayout getRefreshLayout();
}
