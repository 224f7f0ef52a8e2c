/* Stand-in for a NetEase live player SDK internal (the SDK is not served), written from the tree's callers. */
package com.netease.neliveplayer.statistics;

import java.util.ArrayList;
import java.util.List;

/** The samples gathered since the last upload, column by column. */
public class StatisticsBuffer {
    public int count;
    public final int capacity;
    public final List<String> blockDurations = new ArrayList<>();
    public final long[] timestamps;
    public final int[] videoBitrate;
    public final float[] videoFps;
    public final float[] decodeFps;
    public final float[] playFps;
    public final int[] audioBitrate;
    public final int[] blockCount;
    public final int[] flushBuffer;
    public final int[] bsContent;
    public final long[] decodeTime;
    public final long[] ptsDiff;
    public final long[] displayTimeDiff;
    public final long[] timeDelay;
    public final long[] videoCacheDuration;
    public final long[] videoCacheBytes;
    public final int[] videoCachePackets;
    public final long[] audioCacheDuration;
    public final long[] audioCacheBytes;
    public final int[] audioCachePackets;
    public final long[] avPtsDiff;
    public final String[] resolution;

    public StatisticsBuffer(int capacity) {
        this.capacity = capacity;
        timestamps = new long[capacity];
        videoBitrate = new int[capacity];
        videoFps = new float[capacity];
        decodeFps = new float[capacity];
        playFps = new float[capacity];
        audioBitrate = new int[capacity];
        blockCount = new int[capacity];
        flushBuffer = new int[capacity];
        bsContent = new int[capacity];
        decodeTime = new long[capacity];
        ptsDiff = new long[capacity];
        displayTimeDiff = new long[capacity];
        timeDelay = new long[capacity];
        videoCacheDuration = new long[capacity];
        videoCacheBytes = new long[capacity];
        videoCachePackets = new int[capacity];
        audioCacheDuration = new long[capacity];
        audioCacheBytes = new long[capacity];
        audioCachePackets = new int[capacity];
        avPtsDiff = new long[capacity];
        resolution = new String[capacity];
    }
}
