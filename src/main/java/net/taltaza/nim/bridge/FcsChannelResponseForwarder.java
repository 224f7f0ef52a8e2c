/*
 * Implements the FCS channel response callback by passing each response to
 * nativeSetFcsChannelResponse on the object held in owner's this$0 field.
 */
package net.taltaza.nim.bridge;

import com.netease.nim.highavailable.FCSChannelResponseCallback;
import com.netease.nim.highavailable.HighAvailable$1;

public final class FcsChannelResponseForwarder implements FCSChannelResponseCallback {
    public final HighAvailable$1 owner;

    @Override
    public final void fcsChannelResponse(final int channelId, final int channelType, final long requestId, final byte[] responseData) {
        // All four arguments go through unchanged, including the raw byte array.
        this.owner.this$0.nativeSetFcsChannelResponse(channelId, channelType, requestId, responseData);
    }

    public FcsChannelResponseForwarder(final HighAvailable$1 owner) {
        this.owner = owner;
    }
}
