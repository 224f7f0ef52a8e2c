/*
 * Finishes the network error activity on click; the clicked view is ignored, so any view wired to
 * it acts as a close control.
 */
package app.navigation.zhibo;

import android.view.View;

import com.privebex.zhibao.ui.zhibo.ErrorNetActivity;

/**
 * zhibo: 点击后关闭网络错误页面
 */
public final class ErrorNetFinishClickListener implements View.OnClickListener {

    public final ErrorNetActivity activity;

    public ErrorNetFinishClickListener(ErrorNetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // 关闭Activity
        activity.finish();
    }

}
