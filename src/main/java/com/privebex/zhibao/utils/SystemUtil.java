/*
 * Reads device and app identifiers: build properties, telephony IDs, locale and package version.
 * Failures are caught and turned into "", 0 or a default instead of being thrown.
 */
package com.privebex.zhibao.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.cache.TimeUtils;

import java.lang.reflect.Method;
import java.util.Locale;

public class SystemUtil {

    /**
     * Passes 1000L to TimeUtils.publishTime1 and appends the second character of a fixed string.
     */
    public static String getTimeTag(){
        String str1="sadet";
        char str = str1.charAt(1);
         String str2="1000";
         return TimeUtils.publishTime1(Long.valueOf(str2))+String.valueOf(str);
    }

    /**
     * Produces one digit per Build field, its length modulo 10, 13 digits in all; a field twelve
     * characters long contributes "2".
     */
    public static String deviceInfoToString() {
        String count = "";
        count += Build.BOARD.length() % 10;
        count += Build.BRAND.length() % 10;
        count += Build.CPU_ABI.length() % 10;
        count += Build.DEVICE.length() % 10;
        count += Build.DISPLAY.length() % 10;
        count += Build.HOST.length() % 10;
        count += Build.ID.length() % 10;
        count += Build.MANUFACTURER.length() % 10;
        count += Build.MODEL.length() % 10;
        count += Build.PRODUCT.length() % 10;
        count += Build.TAGS.length() % 10;
        count += Build.TYPE.length() % 10;
        count += Build.USER.length() % 10;
        return count + "";
    }

    public static String getDeviceBrand() {
        String brand = Build.BRAND;
        return brand;
    }

    /**
     * Calls getImei(int) by reflection; any failure, including a missing method or denied
     * permission, returns "", but a null from the call itself is returned as null.
     */
    public static String getIMEI(Context context, int slotId) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method method = manager.getClass().getMethod("getImei", int.class);
            String imei = (String) method.invoke(manager, slotId);
            return imei;
        } catch (Exception e) {

        }
        return "";
    }

    public static String getMEID(Context context) {
        String meid = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // getDeclaredMethod only finds methods declared on the runtime class itself, not
            // inherited ones; any Throwable leaves the result "".
            Method mMethod = tm.getClass().getDeclaredMethod("getMeid");
            String result = (String) mMethod.invoke(tm);
            meid = result != null ? result : "";
        } catch (Throwable t) {
        }
        return meid;
    }

    public static String getSystemLanguage() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage();
    }

    public static Locale[] getSystemLanguageList() {
        return Locale.getAvailableLocales();
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getUniqueId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Joined without a separator; a null ANDROID_ID becomes the text "null" through string
        // concatenation.
        return androidId + Build.SERIAL;
    }

    public static int getVersionCode(Context ctx) {
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = ctx.getPackageManager().getPackageInfo("com.privebex.zhibao", 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context ctx) {
        String versionName = "";
        try {
            //获取软件版本名，对应AndroidManifest.xml下android:versionName
            versionName = ctx.getPackageManager().getPackageInfo("com.privebex.zhibao", 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    //获取手机串号
    @SuppressLint("MissingPermission")
    public static String getIMEI(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // Queries getDeviceId twice; null or empty becomes "", and a SecurityException is
                // caught below.
                String imei = !TextUtils.isEmpty(telephonyManager.getDeviceId()) ? telephonyManager.getDeviceId() : "";
                return imei;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
