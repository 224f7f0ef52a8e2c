/*
 * Opens the PictureSelector library's image gallery or camera, runs each chosen image through
 * Luban compression, and hands the results to the caller's listener. It can also open a
 * full-screen preview activity. Both picSelector and takePhoto first replace the shared static
 * style through getWhiteStyle, then build a request. The nested compress engine reports each
 * source URI together with its compressed file path, or with null when compression fails.
 */
package com.privebex.zhibao.utils.picture;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.DoubleUtils;

import app.cache.ToastHelper;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

import java.io.File;
import java.util.ArrayList;

public class PictureSelectorUtils {

    /**
     * Each getWhiteStyle call replaces it with a fresh default style, so it always holds the style
     * from the latest request.
     */
    public static PictureSelectorStyle mPictureParameterStyle;
    public static final int LINK_TAKEPHOTO_REQUEST = 1;
    public static final int LINK_GETPHOTO_REQUEST = 2;
    public static final int COLLECTIMAGE_TAKEPHOTO_REQUEST = 3;
    public static final int COLLECTIMAGE_GETPHOTO_REQUEST = 4;
    public static final int QRCODE_TAKEPHOTO_REQUEST = 5;
    public static final int QRCODE_GETPHOTO_REQUEST = 6;
    /**
     * 选择相册白色主题风格
     */
    private static void getWhiteStyle(Context context) {
        // Builds an uncustomised default style; the context argument is not read.
        mPictureParameterStyle = new PictureSelectorStyle();
    }
    /**
     * Opens an image-only gallery with a camera tile and allows up to count picks, with GIFs
     * filtered out; compression runs before onResultCallbackListener receives the list.
     */
    public static void picSelector(Context context, int count, OnResultCallbackListener onResultCallbackListener) {
        getWhiteStyle(context);
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setFilterMaxFileSize(10 * 1024)
                .isDisplayCamera(true)
                .setSelectorUIStyle(mPictureParameterStyle)
                .setMaxSelectNum(count)
                .setCompressEngine(new ImageCompressEngine())
                .setMaxVideoSelectNum(1)//视频最大选择数量
                .isWithSelectVideoImage(false)
                .isPreviewFullScreenMode(true)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isPreviewAudio(false)
                .isMaxSelectEnabledMask(true)
                .isDirectReturnSingle(false)//单选
                .setMaxSelectNum(count)
                .isGif(false)//过滤动图
                .forResult(onResultCallbackListener);
    }

    /**
     * Only the first item's available path is passed on, whatever postion holds; PreViewAc reads
     * it back under the "url" key.
     */
    public static void showPreView(Context context, int postion, ArrayList<LocalMedia> list) {
        // A second tap soon after the first is ignored, so two preview activities are not stacked.
        if (!DoubleUtils.isFastDoubleClick()) {
            // An empty or null list would make get(0) fail, so a toast is shown instead.
            if (list == null || list.size() == 0) {
                ToastHelper.show("preview data is null");
                return;
            }
            Intent intent = new Intent(context, PreViewAc.class);
            intent.putExtra("url", list.get(0).getAvailablePath());
            context.startActivity(intent);
        }
    }

    /**
     * Captures a single photo with the camera, compressed the same way as gallery picks.
     */
    public static void takePhoto(Context context, OnResultCallbackListener<LocalMedia> onResultCallbackListener) {
        getWhiteStyle(context);
        PictureSelector.create(context)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new ImageCompressEngine())
                .forResult(onResultCallbackListener);
    }

    public static class ImageCompressEngine implements CompressFileEngine {
        private ImageCompressEngine() {
        }

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            // Compresses every source URI; ignoreBy(5) sets Luban's size threshold below which a
            // file is left as is.
            Luban.with(context)
                    .load(source)
                    .ignoreBy(5)
                    .setCompressListener(new OnNewCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(String source, File compressFile) {
                            // The source string is the key the selector matches, mapped to the
                            // compressed file's absolute path.
                            if (call != null) {
                                call.onCallback(source, compressFile.getAbsolutePath());
                            }
                        }

                        @Override
                        public void onError(String source, Throwable e) {
                            // On failure the source is still reported, with a null path, so the
                            // selector gets a callback for that key.
                            if (call != null) {
                                call.onCallback(source, null);
                            }
                        }
                    })
                    .launch();
        }
    }
}
