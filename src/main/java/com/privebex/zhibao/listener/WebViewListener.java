/*
 * Callback interface with no-argument sure and cancle methods for implementers.
 */
package com.privebex.zhibao.listener;

public interface WebViewListener {

    void sure();
    void cancle();
}
