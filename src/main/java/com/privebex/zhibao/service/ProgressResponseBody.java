package com.privebex.zhibao.service;

import j.h0;
import j.z;

import java.io.IOException;

import k.d0;
import k.f_2;
import k.h_2;
import k.l_2;
import k.q;

/**
 * Wraps a response body so each read reports the running byte total to the listener. Length and
 * content type pass through unchanged.
 */
public class ProgressResponseBody extends h0 {

    private final h0 responseBody;
    private final ProgressResponseListener progressListener;
    private h_2 bufferedSource;

    public ProgressResponseBody(h0 responseBody, ProgressResponseListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public z contentType() {
        return responseBody.contentType();
    }

    @Override
    public h_2 source() {
        // The wrapped source is built once and cached, so one running total spans every read of
        // this body.
        if (bufferedSource == null) {
            bufferedSource = q.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private d0 source(d0 source) {
        return new l_2(source) {
            public long totalBytesRead = 0L;

            @Override
            public long read(f_2 sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // A read result of -1 marks the end. It adds nothing to the total and is reported
                // with done set to true. For example, reads of 8192 then -1 report (8192, false)
                // then (8192, true).
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                progressListener.onResponseProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                return bytesRead;
            }
        };
    }
}
