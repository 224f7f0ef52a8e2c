/* Stand-in for a NetEase live player SDK internal (the SDK is not served), written from the tree's callers. */
package com.netease.neliveplayer.slb;

/** Buffering rules the SLB server gives the player, video then audio. */
public class SlbRules {
    public int launchDelay;
    public int bufferTime;
    public int jitterBufferSize;
    public int jitterBufferMin;
    public int jitterBufferMax;
    public int jitterBufferUpDuration;
    public int jitterBufferDownDuration;
    public int jitterBufferUpH;
    public int jitterBufferUpL;
    public int jitterBufferDown;
    public int flushBufferSize;
    public int flushBufferDurationH;
    public int flushBufferDurationM;
    public int flushBufferDurationL;
    public int audioBufferTime;
    public int audioJitterBufferSize;
    public int audioJitterBufferMin;
    public int audioJitterBufferMax;
    public int audioJitterBufferUpDuration;
    public int audioJitterBufferDownDuration;
    public int audioJitterBufferUpH;
    public int audioJitterBufferUpL;
    public int audioJitterBufferDown;
    public int audioFlushBufferSize;
    public int audioFlushBufferDurationH;
    public int audioFlushBufferDurationM;
    public int audioFlushBufferDurationL;
    public boolean uploadLog;
    public int analyzeDuration;
}
