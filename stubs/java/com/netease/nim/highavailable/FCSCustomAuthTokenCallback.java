/* Stand-in for the NetEase IM SDK's high-availability module (not served): see HighAvailable. */
package com.netease.nim.highavailable;

public interface FCSCustomAuthTokenCallback {
    void onToken(String authToken);
}
