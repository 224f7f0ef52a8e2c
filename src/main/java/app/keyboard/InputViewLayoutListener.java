/*
 * On each layout pass, compares a stored full height with the bottom of the visible window frame
 * to decide whether the input view shows. A positive gap shows the view, gives it focus and raises
 * it by that gap. Otherwise the view is hidden and its margin reset to zero. Unlike
 * InputBarLayoutListener, no baseline is kept, so the margin is the raw gap.
 */
package app.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.privebex.zhibao.chatUtil.InputUtils;

/**
 * 根据软键盘占用的高度显示或隐藏输入框（隐藏时清空内容），并调整其底部边距
 */
public final class InputViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final InputUtils.InputParamHelper helper;
    public final View rootView;

    public InputViewLayoutListener(InputUtils.InputParamHelper helper, View rootView) {
        this.helper = helper;
        this.rootView = rootView;
    }

    @Override
    public final void onGlobalLayout() {
        // Skips the pass until the helper has a positive height and an input view.
        if (helper.getHeight() > 0 && helper.getInputView() != null) {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            // Example: a height of 1920 and a frame bottom of 1100 give a gap of 820.
            int temp = helper.getHeight() - rect.bottom;
            // A gap of zero or less means the keyboard is closed: the bar is hidden and its text
            // cleared.
            if (temp <= 0) {
                helper.getInputView().setVisibility(View.GONE);
                helper.getInputView().setText("");
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getInputView().getLayoutParams();
                layoutParams.bottomMargin = 0;
            } else {
                helper.getInputView().setVisibility(View.VISIBLE);
                helper.getInputView().requestFocus();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getInputView().getLayoutParams();
                // With the example gap, the bottom margin becomes 820.
                layoutParams.bottomMargin = temp;
            }
        }
    }

}
