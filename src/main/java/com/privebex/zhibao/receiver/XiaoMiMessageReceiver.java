/*
 * Receiver for Xiaomi push callbacks that logs each message and keeps the latest registration id,
 * alias, topic, account and accepted time window in instance fields. The registration id is the
 * only value stored outside the object. After a successful register command it is written to
 * PrefStore under mRegId, whether it arrives through onCommandResult or onReceiveRegisterResult.
 * Other results only update fields, and a message with neither a topic nor an alias changes
 * nothing.
 */
package com.privebex.zhibao.receiver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import app.cache.PrefStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 小米推送消息接收器
 */

public class XiaoMiMessageReceiver extends PushMessageReceiver {
    /**
     * Registration id from the last successful register result; it is also persisted to PrefStore.
     */
    private String mRegId;
    private String mAlias;
    private String mTopic;
    private String mAccount;
    /**
     * Start and end of the accepted push time window, taken from the first and second arguments of
     * a successful accept-time command.
     */
    private String mStartTime;
    private String mEndTime;

    @SuppressLint("SimpleDateFormat")
    private static String getSimpleDate() {
        // The hh pattern is a 12-hour clock with no AM/PM marker, so 13:05:09 on the 3rd of March
        // prints as 03-03 01:05:09.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
        return format.format(new Date());
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Log.v("login","onReceivePassThroughMessage is called. " +
                message.toString());
        // The topic takes priority: when a message has both a topic and an alias, only mTopic is
        // updated.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.v("login","onNotificationMessageClicked is called. " +
                message.toString());
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.v("login","onNotificationMessageArrived is called. " +
                message.toString());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Log.v("login","onCommandResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Null or short argument lists give null rather than throwing; a one-element list yields
        // cmdArg1 set and cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        Log.v("login", "onCommandResult is called. " + cmdArg1);
        if ("register".equals(command)) {
            // Each branch acts only on result code 0. Any other code leaves the stored fields
            // unchanged.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                PrefStore.putData("mRegId",mRegId);
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                // Unset results also store their argument, so mAlias holds the alias named by the
                // last successful set or unset, not necessarily an active one.
                mAlias = cmdArg1;
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        } else {
            message.getReason();
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        Log.v("login", "onReceiveRegisterResult is called. " + cmdArg1);
        // This repeats the register handling in onCommandResult, so the id is saved whichever
        // callback delivers it.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                PrefStore.putData("mRegId",mRegId);
            }
        } else {
            message.getReason();
        }
    }
}
