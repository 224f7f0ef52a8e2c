/*
 * Callback carrying a success flag and a time string back to the caller.
 */
package com.privebex.zhibao.listener;

public interface GetIimeListener {
    void getTime(boolean isSuccess, String time);
}
