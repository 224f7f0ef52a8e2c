/* Stand-in for a NetEase live player SDK internal (the SDK is not served), written from the tree's callers. */
package com.netease.neliveplayer.core;

import java.util.ArrayList;

/** One sample of the player's playback figures. */
public class NEStatisticsInfo {
    public int videoReceiveBitRate;
    public float videoReceiveFrameRate;
    public float videoDecodeFrameRate;
    public float videoPlayFrameRate;
    public int audioReceiveBitrate;
    public int blockCount;
    public int flushBuffer;
    public int bsContent;
    public long decodeTime;
    public long ptsDiff;
    public long displayTimeDiff;
    public long timeDelay;
    public long videoCacheDuration;
    public long videoCacheBytes;
    public int videoCachePackets;
    public long audioCacheDuration;
    public long audioCacheBytes;
    public int audioCachePackets;
    public long avPtsDiff;
    public int videoWidth;
    public int videoHeight;
    public final ArrayList<Long> blockDuration = new ArrayList<>();

    public ArrayList<Long> getBlockDuration() {
        return blockDuration;
    }
}
