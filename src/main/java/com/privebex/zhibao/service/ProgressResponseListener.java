/*
 * Callback receiving bytes read so far, total length and an end-of-stream flag.
 */
package com.privebex.zhibao.service;

public interface ProgressResponseListener {

    void onResponseProgress(long bytesRead, long contentLength, boolean done);

}
