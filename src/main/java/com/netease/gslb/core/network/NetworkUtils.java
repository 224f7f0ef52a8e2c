/*
 * Reports the kind of the active network as a small integer and passes Android connectivity
 * changes on to registered listeners. getActiveNetworkType asks ConnectivityManager, using
 * NetworkCapabilities on API 23 and up and the older NetworkInfo type codes below that.
 * registerListener adds to the shared static listener set; while callbackRegistered is false it
 * also registers one system NetworkCallback whose capability changes call every listener in that
 * set.
 */
package com.netease.gslb.core.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import net.taltaza.core.util.AppContextProvider;
import net.taltaza.core.util.TaggedLogger;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class NetworkUtils {

    public static final TaggedLogger LOG = TaggedLogger.of("NetworkUtils");

    /* 返回当前活动网络类型
     * return 0: 未知或不可用; 1: wifi、以太网; 2: 蜂窝网络; 3: 其他已验证的网络
     */
    public static int getActiveNetworkType() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) AppContextProvider.getContext().getSystemService(Context
                        .CONNECTIVITY_SERVICE);
        try {
            // API 23 (M) and up read the active Network's transports; older releases fall back to
            // the NetworkInfo type codes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork == null) {
                    return 0;
                }
                NetworkCapabilities networkCapabilities = connectivityManager
                        .getNetworkCapabilities(activeNetwork);
                if (networkCapabilities == null) {
                    return 0;
                }
                // Wifi and ethernet are tested before cellular, so a network with both transports
                // reports 1.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return 1;
                }
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return 2;
                }
                // Any other network yields 3 only when validated, otherwise it falls through to 0.
                if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    return 3;
                }
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager
                        .getActiveNetworkInfo();
                if (activeNetworkInfo == null) {
                    return 0;
                }
                // On this path WiMAX counts as cellular and any unlisted type yields 0, so 3 is
                // never returned before API 23.
                switch (activeNetworkInfo.getType()) {
                    case ConnectivityManager.TYPE_MOBILE:
                    case ConnectivityManager.TYPE_MOBILE_MMS:
                    case ConnectivityManager.TYPE_MOBILE_SUPL:
                    case ConnectivityManager.TYPE_MOBILE_DUN:
                    case ConnectivityManager.TYPE_MOBILE_HIPRI:
                    case ConnectivityManager.TYPE_WIMAX:
                        return 2;
                    case ConnectivityManager.TYPE_WIFI:
                    case ConnectivityManager.TYPE_ETHERNET:
                        return 1;
                    default:
                        return 0;
                }
            }
        } catch (SecurityException e) {
            LOG.debugDetail(e.getMessage());
        }

        // Reached after a SecurityException, or on API 23+ when the network has none of the tested
        // transports and is not validated.
        return 0;

    }

    public interface NetworkChangeListener {
        void onNetworkChanged();
    }

    /**
     * A set, so registering the same listener twice keeps one entry; the system callback iterates
     * it on its own thread while listeners are added.
     */
    public static final Set<NetworkChangeListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * A null listener is not stored, but the first call still registers the system callback.
     */
    public static void registerListener(NetworkChangeListener listener) {
        if (null != listener) {
            listeners.add(listener);
        }
        if (callbackRegistered) {
            return;
        }
        // The flag is set before the system call, so if registration throws, later calls still
        // return early above.
        callbackRegistered = true;

        int version = Build.VERSION.SDK_INT;

        ConnectivityManager manager = (ConnectivityManager) AppContextProvider.getContext().getSystemService(Context
                .CONNECTIVITY_SERVICE);
        // Transport types in one request match any of them, so the callback covers wifi, cellular
        // or ethernet networks.
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET);
        if (version >= Build.VERSION_CODES.M) {
            // From API 23 only validated networks match, so changes on a network that has not been
            // validated trigger no notifications.
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        NetworkRequest request = builder.build();
        try {
            manager.registerNetworkCallback(request, new ConnectivityManager.NetworkCallback() {
                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities);
                    LOG.debug("onCapabilitiesChanged networkCapabilities:" + networkCapabilities);
                    // Iteration runs over a snapshot of the copy-on-write set, so listeners added
                    // meanwhile are seen only on the next change; the cast is needed because
                    // getListeners returns a raw Set.
                    for (NetworkChangeListener listener : (Set<NetworkChangeListener>) getListeners()) {
                        if (null != listener) {
                            listener.onNetworkChanged();
                        }
                    }
                }
            });
        } catch (SecurityException e) {
            LOG.debugDetail(e.getMessage());
        }
    }

    /**
     * Shared with registerListener and volatile, so every thread reads the latest value.
     */
    static public volatile boolean callbackRegistered = false;

    public static TaggedLogger getLogger() {
        return LOG;
    }

    /**
     * Returns the live shared set, not a copy, and is what the system callback iterates.
     */
    public static Set getListeners() {
        return listeners;
    }
}
