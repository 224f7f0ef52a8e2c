/*
 * Reports the active network as a short label and issues random numeric ids: one device id that is
 * kept on disk, and a fresh session id per call. init must run first. getNetworkType needs its
 * context to get a ConnectivityManager, which is cached on first use. loadOrCreateDeviceId needs
 * its storage directory, where the id is kept in deviceId.txt so that later calls return the same
 * value.
 */
package com.netease.neliveplayer.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class NetworkUtil2 {

    /**
     * The holder class is initialised by the JVM once, on the first getInstance call, so every
     * caller shares one instance.
     */
    public static class SingletonHolder {
        public final static NetworkUtil2 instance = new NetworkUtil2();
    }
    public static NetworkUtil2 getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Replaces both values on each call, but getConnectivityManager keeps any manager it already
     * cached from an earlier context.
     */
    public void init(Context context, String path){
        this.context = context;
        storageDir = path;
    }

    public String getDeviceId(){
        return loadOrCreateDeviceId();
    }

    /**
     * Returns "unknown" when there is no manager or the network is neither WIFI nor MOBILE, and
     * "no" when no network is active or available.
     */
    public String getNetworkType(){
        ConnectivityManager manager = getConnectivityManager();
        if (manager == null) {
            return "unknown";
        }

        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        if (networkInfo == null || networkInfo.isAvailable() == false)
        {
            return "no";
        }

        //wifi
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
        {
            return "WIFI";
        }

        //mobile
        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
        {
            int nSubType = networkInfo.getSubtype();
            switch (nSubType)
            {
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2G";
                // The type name decides here. A mobile network with a default proxy host is
                // reported as "wap", and any name other than WIFI or MOBILE yields null.
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                {
                    // 子类型未知时按网络类型名和代理判断
                    String typeName = networkInfo.getTypeName();
                    if (typeName.equalsIgnoreCase("WIFI")) {
                        return "WIFI";
                    }
                    if (typeName.equalsIgnoreCase("MOBILE")) {
                        return TextUtils.isEmpty(Proxy.getDefaultHost()) ? "3G" : "wap";
                    }
                    return null;
                }
                default:
                    // 其余子类型按子类型名判断
                    String _strSubTypeName = networkInfo.getSubtypeName();
                    if (_strSubTypeName != null && (_strSubTypeName.equalsIgnoreCase("TD-SCDMA")
                            || _strSubTypeName.equalsIgnoreCase("WCDMA")
                            || _strSubTypeName.equalsIgnoreCase("CDMA2000"))) {
                        return "3G";
                    }else {
                        return _strSubTypeName;
                    }
            }
        }

        return "unknown";
    }

    public int randomInRange(int start, int end) {
        Random r = new Random();
        // nextInt(end) needs end above zero. With start 0 and end 9999 it yields 0..9998, which
        // the modulo by 10000 leaves unchanged.
        return r.nextInt(end) % ((end - start) + 1) + start;
    }

    public String readFile(String fileUrl) throws IOException {
        File file = new File(fileUrl);
        // A missing file gives the literal string "null". An existing file is read in one call of
        // available() bytes and decoded as GB2312.
        String dataStr = "null";
        //判断文件是否存在
        if (file.exists()) {
            FileInputStream inputFile = new FileInputStream(file);
            int length = inputFile.available();
            byte[] buffer = new byte[length];
            inputFile.read(buffer);
            dataStr = new String(buffer, "GB2312");
            inputFile.close();
        }
        return dataStr;
    }
    public void writeFile(String fileUrl, String str) throws IOException {
        File file = new File(fileUrl);
        FileOutputStream outStream = new FileOutputStream(file);
        String dataStr = str;
        //写字符串
        outStream.write(dataStr.getBytes());
        outStream.close();
    }

    public final String loadOrCreateDeviceId() {
        // Without init there is no directory and so no id.
        if (storageDir == null) {
            return null;
        }
        deviceIdPath = storageDir + "/deviceId.txt";
        // "null" is what readFile gives for a missing file: an unreadable one gets a new id too.
        String deviceIdStr = "null";
        try {
            deviceIdStr = readFile(deviceIdPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String deviceIdType = "null";
        if (!deviceIdType.equals(deviceIdStr)) {
            return deviceIdStr;
        } else {
            int seed0 = randomInRange(0, 9999);
            int seed1 = randomInRange(0, 9999);
            int seed2 = randomInRange(0, 9999);
            int seed3 = randomInRange(0, 999);
            // The numbers are joined without padding, so seeds 12, 3456, 7 and 89 give
            // "123456789", and ids range from 4 to 15 digits.
            String sessionId = Integer.toString(seed0) + seed1 + seed2 + seed3;
            try {
                // A failed write still returns the new id, but with no file saved the next call
                // creates a different one.
                writeFile(deviceIdPath, sessionId);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return sessionId;
        }
    }
    /**
     * Eight numbers are joined without padding and nothing is stored, so each call gives a new id
     * of 8 to 32 digits.
     */
    public String generateSessionId() {
        int seed0 = randomInRange(0, 9999);
        int seed1 = randomInRange(0, 9999);
        int seed2 = randomInRange(0, 9999);
        int seed3 = randomInRange(0, 9999);
        int seed4 = randomInRange(0, 9999);
        int seed5 = randomInRange(0, 9999);
        int seed6 = randomInRange(0, 9999);
        int seed7 = randomInRange(0, 9999);
        String sessionId = Integer.toString(seed0) + seed1 + seed2 + seed3+ seed4+ seed5+ seed6+ seed7;
        return sessionId;
    }

    public final ConnectivityManager getConnectivityManager() {
        // Created once and then cached; it stays null while context is null.
        if (context != null && connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return connectivityManager;
    }
    public Context context;
    public String storageDir;
    public ConnectivityManager connectivityManager;
    public String deviceIdPath ;
}
