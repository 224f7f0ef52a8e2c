/*
 * Static helpers for device and app state: a login flag, broadcasts to system components for key
 * handling and location, checks of location providers and network, a version lookup and recursive
 * file deletion. No helper keeps state; each works from the Context or File it is given, except
 * isLogin, which reads the App field.
 */
package com.privebex.zhibao.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.privebex.zhibao.App;

import java.io.File;

public class AppUtil {

    /**
     * Custom broadcast action that carries the location toggle; LOCATION_SETTING_KEY names its
     * boolean extra.
     */
    private static final String LOCATION_SETTING_ACTION = "com.meigsmart.setting.LOCATION_SETTING";
    private static final String LOCATION_SETTING_KEY = "location_status";
    private static final String TAG = "AppUtil";

    public static boolean isLogin() {
        // App.isLogin is a string, and only the exact text "true" counts as logged in; a null
        // field throws here.
        if (App.isLogin.equals("true")) {
            return true;
        } else {
            return false;
        }
    }

    public static void startKeyAccesibilityService(Context mContext) {
        // The broadcast asks any receiver of this action to start the accessibility service named
        // by its package and class name.
        Intent intent = new Intent();
        intent.putExtra("packageName", "com.meigsmart.meigkeyaccessibility");
        intent.putExtra("className", "com.meigsmart.meigkeyaccessibility.KeyAccessibilityService");
        intent.setAction("com.android.start_poc_service");
        mContext.sendBroadcast(intent);
    }


    public static void changeGpsStatus(Context context, boolean status) {
        Intent intent = new Intent();
        intent.setAction(LOCATION_SETTING_ACTION);
        // The extra is the negation of status, so passing true sends false.
        intent.putExtra(LOCATION_SETTING_KEY, !status);
        context.sendBroadcast(intent);
    }

    /**
     * 确定GPS是否打开或关闭
     *
     * @param context
     * @return true:GPS已打开 false:GPS关闭
     */
    public static final boolean isOPenGps(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider is enough, so a device with only network location counts as GPS open.
        if (gps || network) {
            return true;
        }

        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service the device is treated as offline.
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取NetworkInfo对象
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();

            if (networkInfo != null && networkInfo.length > 0) {
                for (int i = 0; i < networkInfo.length; i++) {
                    // 判断当前网络状态是否为连接状态
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    /**
     * 检测当前已连接网络的类型（WLAN、手机网络）
     *
     * @param context
     * @return 1 表示WLAN，0 表示手机网络，-1 表示无可用网络
     */
    public static int getNetworkAvailableType(Context context) {
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] infos= connectivityManager.getAllNetworkInfo();
            if (infos!=null){
                for (int i = 0; i < infos.length; i++) {
                    //获取当前网络类型
                    if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
                        if (infos[i].getType() == ConnectivityManager.TYPE_WIFI) {//WLAN
                            return 1;
                        }
                        if (infos[i].getType() == ConnectivityManager.TYPE_MOBILE) {//手机网络
                            return 0;
                        }
                    }
                }
            }

        }
        // 无网络
        return -1;
    }

    public static String getVersionName(Context context) {
        // Returned unchanged when the package lookup fails.
        String versionName = "1.0.0";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            //获取包
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);

            //拿到版本名
            versionName = packageInfo.versionName;

        }catch (PackageManager.NameNotFoundException e) {
            // A failure leaves only the stack trace and a log line; the caller receives the
            // default.
            e.printStackTrace();
            Log.e(TAG,e.toString());
        }

        return versionName;
    }

    public static boolean deleteDir(File dir) {
        if (dir.exists()) {
            if (dir.isDirectory()) {
                String[] children = dir.list();
                // The walk is depth-first: each child is deleted before its parent, and the first
                // failure stops it, leaving the remaining entries in place.
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteDir(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
            // 目录此时为空，可以删除
            return dir.delete();
        } else {
            // A missing path reports false, the same as a failed delete.
            return false;
        }
    }
}
