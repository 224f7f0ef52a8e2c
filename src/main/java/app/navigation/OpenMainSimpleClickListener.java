/*
 * Opens the main screen from TestActivity on each click, using the launch call that takes only the
 * activity; the clicked view is not used.
 */
package app.navigation;

import android.view.View;

import com.privebex.zhibao.ui.TestActivity;
import com.privebex.zhibao.ui.mainac.MainActivity;

/**
 * 点击后打开主页面
 */
public final class OpenMainSimpleClickListener implements View.OnClickListener {

    public final TestActivity activity;

    public OpenMainSimpleClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        MainActivity.startMainAc(activity);
    }

}
