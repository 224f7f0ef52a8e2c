/* Stand-in for the NetEase live player SDK (not served): see com.netease.neliveplayer.playerkit.sdk.PlayerManager. */
package com.netease.neliveplayer.playerkit.sdk.model;

public class MediaInfo {
    private final String url;

    public MediaInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
