/* Stand-in for the NetEase live player SDK (not served): see com.netease.neliveplayer.playerkit.sdk.PlayerManager. */
package com.netease.neliveplayer.sdk;

import android.content.Context;

import com.netease.neliveplayer.sdk.model.NESDKConfig;

public final class NELivePlayer {
    private static NESDKConfig config;

    private NELivePlayer() {
    }

    public static void init(Context context, NESDKConfig sdkConfig) {
        config = sdkConfig;
    }
}
