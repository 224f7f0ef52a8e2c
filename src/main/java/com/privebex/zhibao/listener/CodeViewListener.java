/*
 * Callback interface with a single no-argument click method for implementers.
 */
package com.privebex.zhibao.listener;

public interface CodeViewListener {
    void click();
}
