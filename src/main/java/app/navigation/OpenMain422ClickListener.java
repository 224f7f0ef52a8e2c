/*
 * Opens the main screen from Test1Activity with the fixed value 422 whenever the bound view is
 * clicked; the clicked view itself is not used.
 */
package app.navigation;

import android.view.View;

import com.privebex.zhibao.ui.Test1Activity;
import com.privebex.zhibao.ui.mainac.MainActivity;

/**
 * 点击后以 422 打开主页面
 */
public final class OpenMain422ClickListener implements View.OnClickListener {

    public final Test1Activity activity;

    public OpenMain422ClickListener(Test1Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        MainActivity.startMainAc(activity, 422);
    }

}
