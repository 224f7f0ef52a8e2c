/*
 * Broadcast receiver that reads the current network state through NetworkUtil and republishes it
 * on the default EventBus. Each state is sent as a MessageEvent carrying -1 for no connection, 0
 * for mobile data or 1 for wifi, so subscribers learn of a change without registering for the
 * broadcast themselves.
 */
package com.privebex.zhibao.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.privebex.zhibao.bean.MessageEvent;
import com.privebex.zhibao.utils.NetworkUtil;

import org.greenrobot.eventbus.EventBus;

public class NetworkChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int netWorkState = NetworkUtil.getNetWorkStates(context);
        // Only the codes -1, 0 and 1 post an event. Any other value from getNetWorkStates is
        // ignored and nothing is posted.
        switch (netWorkState) {
            case -1:// 无网络连接
                EventBus.getDefault().post(new MessageEvent(-1));
                Log.e("TYPE_NONE","断网了");
                break;
            case 0:// 移动数据连接
                EventBus.getDefault().post(new MessageEvent(0));
                Log.e("TYPE_MOBILE","打开了移动网络");
                break;
            case 1:// 无线网络连接
                EventBus.getDefault().post(new MessageEvent(1));
                Log.e("TYPE_WIFI","打开了WIFI");
                break;
        }
    }
}
