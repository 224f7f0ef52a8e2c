/* Stand-in for the NetEase live player SDK (not served): builds LivePlayer stand-ins for a stream URL. */
package com.netease.neliveplayer.playerkit.sdk;

import android.content.Context;

import com.netease.neliveplayer.playerkit.sdk.model.SDKOptions;
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions;

public final class PlayerManager {
    private static SDKOptions options;

    private PlayerManager() {
    }

    public static void init(Context context, SDKOptions sdkOptions) {
        options = sdkOptions;
    }

    public static LivePlayer buildLivePlayer(Context context, String url, VideoOptions videoOptions) {
        return new LivePlayer(url, videoOptions);
    }
}
