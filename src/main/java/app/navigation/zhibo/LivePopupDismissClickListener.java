/*
 * Dismisses the live activity's popup window on click; the popup field is used without a null
 * check, so it must be set first.
 */
package app.navigation.zhibo;

import android.view.View;

import com.privebex.zhibao.ui.zhibo.LiveActivity;

/**
 * zhibo: 点击后关闭直播页面的弹窗
 */
public final class LivePopupDismissClickListener implements View.OnClickListener {

    public final LiveActivity activity;

    public LivePopupDismissClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.mPopupWindow.dismiss();
    }

}
