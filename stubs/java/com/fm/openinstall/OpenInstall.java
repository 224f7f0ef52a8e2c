/*
 * Stand-in for the OpenInstall SDK (not served). It has no attribution server: it answers from the
 * link the app was opened with. A VIEW intent whose URI carries "channel" and "data" query parameters
 * is wake-up data, and the first such link seen after install is the install data as well.
 */
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public final class OpenInstall {
    private static SharedPreferences store;

    private OpenInstall() {
    }

    public static void init(Context context) {
        store = context.getApplicationContext().getSharedPreferences("openinstall", Context.MODE_PRIVATE);
    }

    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || uri.isOpaque() || adapter == null) {
            return;
        }
        AppData data = new AppData(uri.getQueryParameter("channel"), uri.getQueryParameter("data"));
        if (store != null && !store.contains("data")) {
            store.edit().putString("channel", data.getChannel()).putString("data", data.getData()).apply();
        }
        adapter.onWakeUp(data);
    }

    public static void getInstall(AppInstallAdapter adapter) {
        String channel = store == null ? "" : store.getString("channel", "");
        String data = store == null ? "" : store.getString("data", "");
        adapter.onInstall(new AppData(channel, data));
    }
}
