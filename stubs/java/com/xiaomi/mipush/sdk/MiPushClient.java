/*
 * Stand-in for the Xiaomi push client (the SDK is not served; there is no push server here).
 * registerPush makes this install's registration id (kept across starts) and hands it to the app's
 * PushMessageReceiver as a "register" command result, by broadcast to the package as the push
 * service would. deliver() is the same road for a message the service receives.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Collections;
import java.util.UUID;

public final class MiPushClient {
    public static final String COMMAND_REGISTER = "register";

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_ERROR).setPackage(context.getPackageName());
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            intent.putExtra(PushMessageReceiver.EXTRA_COMMAND,
                    new MiPushCommandMessage(COMMAND_REGISTER, Collections.<String>emptyList(), 1L, "app id and key are required"));
        } else {
            SharedPreferences store = context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
            String regId = store.getString("regId", null);
            if (regId == null) {
                regId = UUID.randomUUID().toString().replace("-", "");
                store.edit().putString("regId", regId).apply();
            }
            intent.setAction(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).putExtra(PushMessageReceiver.EXTRA_COMMAND,
                    new MiPushCommandMessage(COMMAND_REGISTER, Collections.singletonList(regId), 0L, null));
        }
        Logger.log("registerPush " + appId);
        context.sendBroadcast(intent);
    }

    /** Hands a message to the app as the push service does: arrived, clicked or pass-through. */
    public static void deliver(Context context, MiPushMessage message, boolean notification, boolean clicked) {
        Intent intent = new Intent(notification && !clicked ? PushMessageReceiver.ACTION_MESSAGE_ARRIVED
                : PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_MESSAGE, message).putExtra(PushMessageReceiver.EXTRA_CLICKED, clicked);
        context.sendBroadcast(intent);
    }
}
