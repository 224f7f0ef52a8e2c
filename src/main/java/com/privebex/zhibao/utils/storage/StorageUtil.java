package com.privebex.zhibao.utils.storage;

import android.content.Context;

import java.io.File;

/**
 * The app's storage folder (for the live-room SDK caches): set once by init, created on disk.
 */
public class StorageUtil {
    private static String storageDir;

    public static String getAppCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    public static void init(Context context, String dir) {
        storageDir = dir;
        new File(dir).mkdirs();
    }

    public static String getStorageDir() {
        return storageDir;
    }
}
