/*
 * Implements the FCS custom auth token callback by handing each token to nativeSetCustomAuthToken
 * on the object held in owner's this$0 field.
 */
package net.taltaza.nim.bridge;

import com.netease.nim.highavailable.FCSCustomAuthTokenCallback;
import com.netease.nim.highavailable.HighAvailable$1;

public final class FcsTokenForwarder implements FCSCustomAuthTokenCallback {
    public final HighAvailable$1 owner;

    @Override
    public final void onToken(final String authToken) {
        this.owner.this$0.nativeSetCustomAuthToken(authToken);
    }

    public FcsTokenForwarder(final HighAvailable$1 owner) {
        this.owner = owner;
    }
}
