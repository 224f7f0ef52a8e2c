/*
 * Callback interface exposing one no-argument sure method for implementers.
 */
package com.privebex.zhibao.listener;

public interface DialogLinkListener {
    void sure();
}
