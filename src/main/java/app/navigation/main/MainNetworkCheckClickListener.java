/*
 * Checks connectivity on each click. With a network, it checks the second chooser button in the
 * main activity's binding; without one, it opens the network error screen instead.
 */
package app.navigation.main;

import android.view.View;

import com.privebex.zhibao.ui.mainac.MainActivity;
import com.privebex.zhibao.ui.zhibo.ErrorNetActivity;
import com.privebex.zhibao.utils.AppUtil;

/**
 * 描述：有网络时选中第二个选项，否则打开网络错误页面
 */
public final class MainNetworkCheckClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainNetworkCheckClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The check runs on every click, not once, so the current connection state decides each
        // time.
        if (AppUtil.isNetworkAvailable(activity)) {
            activity.binding.activityChooser2.setChecked(true);
        } else {
            ErrorNetActivity.startErrorNetAC(activity);
        }
    }

}
