/* Stand-in for the NetEase live player SDK (not served): see com.netease.neliveplayer.playerkit.sdk.PlayerManager. */
package com.netease.neliveplayer.playerkit.sdk.model;

import com.netease.neliveplayer.proxy.config.NEPlayerConfig;

public class SDKOptions {
    public NEPlayerConfig privateConfig;
}
