/*
 * Callback for an image upload that receives the remote URL and the local path, both empty strings
 * on failure or cancel.
 */
package com.privebex.zhibao.utils.picture;

public interface DialogImgListener {
    void sucess(String shwetUrl, String localUrl);
}
