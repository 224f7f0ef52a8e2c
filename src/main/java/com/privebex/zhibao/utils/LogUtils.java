/*
 * Debug-gated wrappers around Android Log, plus a signing helper that hashes a time tag together
 * with a composed label.
 */
package com.privebex.zhibao.utils;

import android.util.Log;

import com.privebex.zhibao.App;
import com.privebex.zhibao.view.dialog.MyDialog;

import app.cache.DigestUtil;

import java.security.NoSuchAlgorithmException;

public class LogUtils {
    /**
     * Public and mutable, so one assignment anywhere turns off all four log methods at run time.
     */
    public static boolean IS_RELEASE = false;

    /**
     * Each log method below writes only while IS_RELEASE is false and otherwise drops the message.
     */
    public static void d(String TAG, String msg) {
        if (!IS_RELEASE) {
            Log.d(TAG, msg);
        }
    }

    public static void w(String TAG, String msg) {
        if (!IS_RELEASE) {
            Log.w(TAG, msg);
        }

    }

    public static void e(String TAG, String msg) {
        if (!IS_RELEASE) {
            Log.e(TAG, msg);
        }
    }

    public static void i(String TAG, String msg) {
        if (!IS_RELEASE) {
            Log.i(TAG, msg);
        }
    }


    /**
     * Builds timetag + "_" + label + "_" + App.XSM + MyDialog.composeLabel(), hashes it with
     * DigestUtil.md5 and upper-cases the result; returns null if that digest throws
     * NoSuchAlgorithmException.
     */
    public static String buildSign(String timetag, String label) {
        label = label + "_" + App.XSM + MyDialog.composeLabel();
        String str = null;
        try {
            str = DigestUtil.md5(timetag + "_" + label).toUpperCase();
            return str;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}
