/*
 * Downloads an image URL through Glide's disk cache and returns the cached File. Each call blocks
 * the calling thread until the file is ready, so it must run off the main thread, and any failure
 * returns null.
 */
package com.privebex.zhibao.utils.picture;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

public class ImageCacheUtils {
    public static File getCacheFileTo3x(Context context, String url){
        File imageFile = null;
        try {
            // Integer.MIN_VALUE is Glide's original-size value, so the file is fetched without
            // resizing.
            imageFile = Glide.with(context)
                    .load(url)
                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
        }catch (Exception e){
            e.printStackTrace();
        }
        return imageFile;
    }


    public static File getCacheFileTo4x(Context context, String url){
        File imageFile = null;
        try {
            imageFile = Glide.with(context)
                    .downloadOnly()
                    .load(url)
                    .submit()
                    .get();
        }catch (Exception e){
            e.printStackTrace();
        }
        return imageFile;
    }
}
