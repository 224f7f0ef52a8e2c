/*
 * Passes every editor action from a text field to the live screen's handler and then reports it as
 * handled.
 */
package app.navigation.zhibo;

import android.view.KeyEvent;
import android.widget.TextView;

import com.privebex.zhibao.ui.zhibo.LiveActivity;

/**
 * zhibo: 把输入框的编辑动作交给直播页面处理，并始终消费该事件
 */
public final class LiveEditorActionListener implements TextView.OnEditorActionListener {

    public final LiveActivity activity;

    public LiveEditorActionListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.onSendEditorAction(v, actionId, event);
        // Returning true marks the action as consumed, whatever the handler did with it.
        return true;
    }

}
