/* Stand-in for a NetEase live player SDK internal (the SDK is not served), written from the tree's callers. */
package com.netease.neliveplayer.statistics;

/** Where and how often playback statistics go; a listener takes them instead of the upload URL. */
public class StatisticsConfig {
    public int bufferSize = 10;
    public boolean disabled;
    public String url;
    public String thirdUserId;
    public Listener listener;

    public interface Listener {
        void onDataUpload(String url, String data);
    }
}
