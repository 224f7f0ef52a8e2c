/*
 * A FrameLayout that claims every touch event at the intercept stage. Its child views therefore
 * never receive touches, and all events go to this layout's own onTouchEvent.
 */
package com.privebex.zhibao.utils.picture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyViewGrop extends FrameLayout {
    public MyViewGrop(@NonNull Context context) {
        super(context);
    }

    public MyViewGrop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyViewGrop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
