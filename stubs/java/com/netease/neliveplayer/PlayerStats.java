/* Stand-in for a NetEase live player SDK internal (the SDK is not served), written from the tree's callers. */
package com.netease.neliveplayer;

/** What a play session reports once connected. */
public class PlayerStats {
    public int width;
    public int height;
    public String sessionId;
    public String sdkVersion;
    public String origPullUrl;
    public String pullUrl;
    public String cdnType;
    public long createTime;
    public boolean hardware;
    public long firstScreenTime;
    public long gslbDuration;
    public long netConnectDuration;
    public long parseStreamDuration;
    public long receiveFirstPktDuration;
    public long firstPicRenderDuration;
    public int connectStats;
    public int playFinishReason;
}
