package app.navigation;

import android.view.View;

import com.privebex.zhibao.ui.TestActivity;
import com.privebex.zhibao.ui.nativeWebView5.MyWebViewActivity;

/**
 * 点击后在网页页面中打开百度
 */
public final class OpenWebViewBaiduClickListener implements View.OnClickListener {

    public final TestActivity activity;

    public OpenWebViewBaiduClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // The address has no scheme. This is the same call as OpenWebViewSecondClickListener,
        // including the extra "1".
        MyWebViewActivity.startMyWebViewActivity(activity, "title", "www.baidu.com", "1");
    }

}
