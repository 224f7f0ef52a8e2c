/* Stand-in for SmartRefreshLayout v1 (not served): the view shown while pulling. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
