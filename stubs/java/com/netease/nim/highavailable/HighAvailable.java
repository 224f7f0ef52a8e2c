/*
 * Stand-in for the NetEase IM SDK's high-availability module (not served; the real one hands these
 * to its native layer). It keeps what it is handed: the custom auth token and each channel response.
 */
package com.netease.nim.highavailable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HighAvailable {
    public volatile String customAuthToken;
    public final Map<Long, byte[]> fcsChannelResponses = new ConcurrentHashMap<>();

    public void nativeSetCustomAuthToken(String authToken) {
        customAuthToken = authToken;
    }

    public void nativeSetFcsChannelResponse(int channelId, int channelType, long requestId, byte[] responseData) {
        fcsChannelResponses.put(requestId, responseData);
    }
}
