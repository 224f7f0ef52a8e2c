/* Stand-in for the NetEase IM SDK's high-availability module: the object its callbacks belong to, with its owner. */
package com.netease.nim.highavailable;

public class HighAvailable$1 {
    public final HighAvailable this$0;

    public HighAvailable$1(HighAvailable owner) {
        this.this$0 = owner;
    }
}
