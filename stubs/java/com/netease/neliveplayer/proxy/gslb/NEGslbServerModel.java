/* Stand-in for a NetEase live player SDK internal (the SDK is not served), written from the tree's callers. */
package com.netease.neliveplayer.proxy.gslb;

/** One server the GSLB lookup returned for a stream. */
public class NEGslbServerModel {
    public int priority;
    public long useTime;
    public String url;
    public String cdnType;
}
