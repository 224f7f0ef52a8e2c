/*
 * Callback that receives the token, either cached or freshly fetched.
 */
package com.privebex.zhibao.utils.picture;

public interface QrqdeListener {
    void getResult(String token);
}
