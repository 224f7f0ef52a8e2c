/*
 * On each click, starts the web view screen from TestActivity through the three-argument call,
 * passing "title" and "data" as its two strings; the clicked view is not used.
 */
package app.navigation;

import android.view.View;

import com.privebex.zhibao.ui.TestActivity;
import com.privebex.zhibao.ui.nativeWebView5.MyWebViewActivity;

/**
 * 点击后以数据内容打开网页页面
 */
public final class OpenWebViewDataClickListener implements View.OnClickListener {

    public final TestActivity activity;

    public OpenWebViewDataClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        MyWebViewActivity.startMyWebViewActivity(activity, "title", "data");
    }

}
