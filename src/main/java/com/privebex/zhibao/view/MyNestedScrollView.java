/*
 * Scroll container whose measured height is capped by the screen height rather than by the space
 * its parent offers.
 */
package com.privebex.zhibao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.privebex.zhibao.utils.DensityUtil;

/**
 * Limits its height to at most half of the screen height.
 */
public class MyNestedScrollView extends NestedScrollView {

    public MyNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Discards the parent's height spec and passes AT_MOST half the screen height instead, so
        // a screen height of 1920 caps the view at 960 whatever space the parent offers; odd
        // heights round down.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(DensityUtil.getScreenHeight(getContext()) / 2, View.MeasureSpec.AT_MOST));
    }
}
