/*
 * Reads and writes a single text file, Constant.WRITE_FILE, in an external-storage directory. Both
 * file methods first require WRITE_EXTERNAL_STORAGE, checked against the App instance. They then
 * resolve the folder through getDir, which picks a location by API level. The file is written only
 * once and then read back whole.
 */
package com.privebex.zhibao.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.privebex.zhibao.App;
import com.privebex.zhibao.model.Constant;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class OaidUtils {
    /**
     * 目录
     */
    private static final String PATH_LOCAL_BASE = Environment.getExternalStorageDirectory() + File.separator + Constant.SKIN_DIRECTORY;

    /**
     * 判断用户是否授权
     */
    public static boolean checkPermission1(Context context, String[] permissions) {
        PackageManager localPackageManager = context.getPackageManager();
        String packName = context.getPackageName();
        // Stops at the first permission not granted; an empty array yields true.
        for (String permission : permissions) {
            if (PackageManager.PERMISSION_GRANTED != localPackageManager.checkPermission(permission, packName))
                return false;
        }
        return true;
    }

    /**
     * 存储目录
     */
    public File getDir(Context context) {
        String dirPath = "";
        // From Android Q the folder is the app-specific external "Media" directory; earlier
        // versions use a named folder at the shared storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dirPath = context.getExternalFilesDir("") + File.separator + "Media" + File.separator;
        } else {
            dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "值报";
        }

        File fpath = new File(dirPath);
        // The mkdirs result is ignored, so the returned File may still not exist.
        if (!fpath.exists())
            fpath.mkdirs();
        return fpath;
    }

    /* 从SD卡读取字符串 */
    public String readStringFromFile(Context context) {
        // The permission is checked on App.instance(), not on the passed context; without it the
        // result is null.
        if (!checkPermission1(App.instance(), new String[]{
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE}))
            return null;
        File cacheDir = getDir(context);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File infoFile = new File(cacheDir, Constant.WRITE_FILE);
        // A missing file also yields null, unlike a read error, which yields whatever was read so
        // far, possibly "".
        if (infoFile.exists()) {
        } else {
            return null;
        }
        FileInputStream input = null;
        InputStreamReader inputReader = null;
        BufferedReader buffReader = null;
        String line = null;
        StringBuffer res = new StringBuffer();
        try {
            input = new FileInputStream(infoFile);
            inputReader = new InputStreamReader(input);
            buffReader = new BufferedReader(inputReader);
            // The first line is appended bare and later ones get a leading "\n", so "a\nb\n" on
            // disk comes back as "a\nb" with no trailing newline.
            if ((line = buffReader.readLine()) != null) {
                res.append(line);
            }
            while ((line = buffReader.readLine()) != null) {
                res.append("\n" + line);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closed outermost first; the reader and stream are closed again in case an
                // earlier constructor failed.
                if (buffReader != null) {
                    buffReader.close();
                }
                if (inputReader != null) {
                    inputReader.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return res.toString();
    }

    /**
     * 将字符串写入到文本文件中
     */
    public void writeStringToFile(String data, Context context) {
        if (!checkPermission1(App.instance(), new String[]{
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE}))
            return;
        File cacheDir = getDir(context);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        File file = new File(cacheDir, Constant.WRITE_FILE);
        FileOutputStream output = null;
        BufferedOutputStream bufferdWriter = null;
        try {
            // An existing file is never overwritten, so only the first call's data is kept.
            if (null != file && file.exists()) {
                return;
            }
            file.createNewFile();
            output = new FileOutputStream(file);
            bufferdWriter = new BufferedOutputStream(output);
            // getBytes uses the platform default charset, the same one InputStreamReader uses when
            // reading back.
            bufferdWriter.write(data.getBytes());

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferdWriter != null) {
                    bufferdWriter.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检查外部存储是否可用
     */
    public boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts; a read-only mount returns false.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

}
