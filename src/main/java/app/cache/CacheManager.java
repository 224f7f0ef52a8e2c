/*
 * Measures and clears the app's internal and external cache directories. getCacheSize adds up file
 * lengths with getFolderSize and turns the byte count into text with formatSize. clearData empties
 * Glide's memory cache on the calling thread. It then starts a thread that clears Glide's disk
 * cache and deletes cached files through deleteFolderFile and clearAllCache, and it asks AppUtils
 * to clear the WebView cache without waiting for that thread. The background work reaches this
 * class through the shared instance from getInstance.
 */
package app.cache;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

/**
 * CacheManager
 */

public class CacheManager {
    /**
     * Created on the first getInstance call and reused after that; the class keeps no other state,
     * so all callers share one plain object.
     */
    public static CacheManager instance;

    public static CacheManager getInstance(){
        if (instance == null) instance = new CacheManager();
        return instance;
    }

    /**
     * 清除应用缓存
     * */
    public void clearAllCache(Context context) {
        deleteRecursive(context.getCacheDir());
        // The external cache is visited only when external storage reports itself as mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteRecursive(context.getExternalCacheDir());
        }
    }

    /**
     * 删除文件；目录只删除其中的文件，目录本身保留
     * */
    public final void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            // Recursion reaches files at any depth below the given directory.
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);
        } else {
            fileOrDirectory.delete();
        }
    }

    /**
     * 删除指定目录中的文件
     * */
    public void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {// 如果下面还有文件
                    File files[] = file.listFiles();
                    for (File file2 : files) {
                        // Children are always passed true, so subfolders are emptied first and can
                        // then be removed by the check below.
                        deleteFolderFile(file2.getAbsolutePath(), true);
                    }
                }
                // When deleteThisPath is false, the given path itself is kept and only its
                // contents are removed.
                if (deleteThisPath) {
                    if (!file.isDirectory()) {// 如果是文件删除
                        file.delete();
                    } else {// 目录
                        // If a child could not be deleted, the directory still has entries and
                        // stays in place.
                        if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                // A failure is printed and ends the walk at that point; anything not yet visited
                // stays.
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取缓存数据（返回文件相关大小）
     * */
    public String getCacheSize(Context context) {
        try {
            // Both caches are added in bytes before formatting, and any failure is shown as 0K.
            return formatSize(getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir()));
        } catch (Exception e) {
            e.printStackTrace();
            return "0K";
        }
    }
    public final long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // A null File or a directory that cannot be listed throws inside the try, so the size
            // counted so far is returned, which is 0 at this point.
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                // 如果下面还有文件
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 清除缓存数据
     * */
    public void clearData(final Context context) {
        // Glide's memory cache is cleared on the calling thread, while its disk cache is cleared
        // on the new thread below.
        com.bumptech.glide.Glide.get(context).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                com.bumptech.glide.Glide.get(context).clearDiskCache();
                // The external cache folder, where there is one, is removed first, then
                // clearAllCache walks both caches again.
                File externalCache = context.getExternalCacheDir();
                if (externalCache != null) {
                    CacheManager.getInstance().deleteFolderFile(externalCache.getPath(), true);
                }
                CacheManager.getInstance().clearAllCache(context);
            }
        }).start();
        // This runs at once on the caller's thread, not after the background deletions finish.
        new AppUtils().clearWebViewCache(context);
    }

    /**
     * 文件大小计算
     * */
    public static String formatSize(double value) {

        double result = value;
        // Each unit is 1024 of the one below: 500 bytes returns 0K, and 1536 bytes gives kb 1.5
        // and returns 1.50K.
        double kb = result / 1024;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(kb));
            // Scale 2 with rounding mode 4 (half up), so 2.345 becomes 2.35.
            bd = bd.setScale(2, 4);
            return bd.toPlainString() + "K";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(mb));
            bd = bd.setScale(2, 4);
            return bd.toPlainString() + "M";
        }
        double tb = gb / 1024;
        if (tb < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(gb));
            bd = bd.setScale(2, 4);
            return bd.toPlainString() + "G";
        } else {
            // The terabyte value is built from the double itself rather than from its string form,
            // then rounded the same way.
            BigDecimal bd = new BigDecimal(tb);
            bd = bd.setScale(2, 4);
            return bd.toPlainString() + "T";
        }
    }
}
