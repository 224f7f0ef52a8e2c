/* Stand-in for the NetEase live player SDK (not served): see com.netease.neliveplayer.playerkit.sdk.PlayerManager. */
package com.netease.neliveplayer.playerkit.sdk.model;

public enum VideoScaleMode {
    NONE, FIT, FILL, FULL
}
