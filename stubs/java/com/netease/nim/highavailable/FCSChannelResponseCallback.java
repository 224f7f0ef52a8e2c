/* Stand-in for the NetEase IM SDK's high-availability module (not served): see HighAvailable. */
package com.netease.nim.highavailable;

public interface FCSChannelResponseCallback {
    void fcsChannelResponse(int channelId, int channelType, long requestId, byte[] responseData);
}
