/*
 * Finishes the preview activity when its bound view is clicked; the view argument is ignored, so
 * any control wired to it closes the screen.
 */
package app.preview;

import android.view.View;

import com.privebex.zhibao.utils.picture.PreViewAc;

/**
 * PreView: 点击后关闭预览页面
 */
public final class PreViewCloseClickListener implements View.OnClickListener {

    public final PreViewAc activity;

    public PreViewCloseClickListener(PreViewAc activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // 结束当前活动
        activity.finish();
    }

}
