/* Stand-in for a NetEase live player SDK internal (the SDK is not served), written from the tree's callers. */
package com.netease.neliveplayer.util.storage;

import android.content.Context;

/** The player SDK's own folder in the app's files. */
public final class AppStorage {
    private AppStorage() {
    }

    public static String getStorageDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/nelp";
    }
}
