/*
 * On each layout pass, measures how far the visible window frame falls short of a stored full
 * height, then shows or hides the input view and sets its bottom margin. A static value in
 * InputTestUtils keeps the last gap of zero or less, and that value is subtracted as a baseline
 * when the gap turns positive.
 */
package app.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.privebex.zhibao.chatUtil.InputTestUtils;

/**
 * 根据软键盘占用的高度显示或隐藏输入框，并调整其底部边距
 */
public final class InputBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final InputTestUtils.InputParamHelper helper;
    public final View rootView;

    public InputBarLayoutListener(InputTestUtils.InputParamHelper helper, View rootView) {
        this.helper = helper;
        this.rootView = rootView;
    }

    @Override
    public final void onGlobalLayout() {
        // Does nothing until the helper has a positive height and an input view.
        if (helper.getHeight() > 0 && helper.getInputView() != null) {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            // Example: a height of 2000 and a frame bottom of 1200 give k = 800.
            int k = helper.getHeight() - rect.bottom;
            if (k <= 0) {
                // Records the closed-state gap, which is zero or negative, so later open-state
                // margins are measured from it.
                InputTestUtils.ruanjianpan = k;
                helper.getInputView().setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getInputView().getLayoutParams();
                layoutParams.bottomMargin = 0;
            } else {
                helper.getInputView().setVisibility(View.VISIBLE);
                helper.getInputView().requestFocus();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getInputView().getLayoutParams();
                // Example: a stored baseline of -40 and k = 800 give a margin of 840.
                layoutParams.bottomMargin = k - InputTestUtils.ruanjianpan;
            }
        }
    }

}
