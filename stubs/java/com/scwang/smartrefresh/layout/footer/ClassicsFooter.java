/* Stand-in for SmartRefreshLayout v1's ClassicsFooter (not served): a "load more" label with an optional arrow. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {
    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // The text stays fixed here, while the library's ClassicsFooter relabels itself for each
        // refresh state.
        setText("加载更多");
    }

    public ClassicsFooter setArrowResource(int resId) {
        setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
