/*
 * Receives picture-picker results, takes the first selected item's local path and uploads that
 * file to Qiniu storage with the token given at construction. The upload key is Constant.filegeshi
 * plus the current milliseconds plus the file's extension. On success the listener gets a URL
 * built from the returned key along with the local path, and on failure or cancel it gets two
 * empty strings. setListener must be called before a result arrives, since the upload callback
 * uses the listener without a null check.
 */
package com.privebex.zhibao.utils.picture;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.privebex.zhibao.model.Constant;
import com.privebex.zhibao.utils.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import app.cache.PrefStore;
import app.cache.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
    private String token;//七牛云的token
    private UploadManager uploadManager;
    private Context context;
    private DialogImgListener dialogImgListener;

    public MyResultCallback(String token,  Context context){
        super();
        this.token = token;
        this.context = context;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // Only the first picked item is uploaded, and an empty list makes getPath throw.
        uploadImg(getPath(result));
    }

    /**
     * Tries the available path first, then the sandbox path when the item is marked for it, then
     * the real path, then the raw path. The first non-empty one is used, and the result can still
     * be empty.
     */
    public static String getItemPath(LocalMedia media) {
        String path = media.getAvailablePath();
        if (TextUtils.isEmpty(path) && media.isToSandboxPath()) {
            path = media.getSandboxPath();
        }
        if (TextUtils.isEmpty(path)) {
            path = media.getRealPath();
            if (TextUtils.isEmpty(path)) {
                path = media.getPath();
            }
        }
        return path;
    }


    public static String getPath(List<LocalMedia> result) {
        return getItemPath(result.get(0));
    }


    @Override
    public void onCancel() {
        if(dialogImgListener!=null){
            dialogImgListener.sucess("","");
        }
        LogUtils.i("tag", "onCancel");
    }


    /**
     * Builds a new UploadManager for every upload, pinned to one fixed upload host.
     */
    private void initQiniu() {

        //设置上传区域
        FixedZone zone = new FixedZone(new String[]{
                "upload.qiniup.com", //主（推荐上传域名）
        });
        Configuration config = new Configuration.Builder()
                .zone(zone)
                .build();
        uploadManager = new UploadManager(config);
    }

    /**
     * 上传图片到七牛云
     */
    private void uploadImg(final String path) {
        initQiniu();

        // An empty path returns here without calling the listener, so the caller gets no result.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        uploadManager.put(path, Constant.filegeshi + System.currentTimeMillis() + getFileExtension(path), token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    ToastHelper.show("上传图片成功");
                    ResBean resBeans = JSON.parseObject(response.toString(), new TypeReference<ResBean>() {
                    });
                    String shwetUrl = "http://img.photohost.example/" + resBeans.getKey();
                    // The key comes from the parsed response body rather than from the key that
                    // was sent, and it is appended to a fixed image host.
                    dialogImgListener.sucess(shwetUrl,path);
                } else {
                    dialogImgListener.sucess("","");
                    ToastHelper.show("上传失败");
                    // A failed upload clears the stored qiniutoken value.
                    PrefStore.putData("qiniutoken", "");
                }

                LogUtils.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // Upload progress is only logged.
                LogUtils.i("login", "percent" + percent);
            }
        }, null));
    }


    /**
     * Returns everything from the last dot onward, including the dot, so /a/b/photo.jpg gives
     * .jpg. With no dot, lastIndexOf returns -1, substring throws, and the catch returns an empty
     * string.
     */
    public String getFileExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        try {
            return path.substring(path.lastIndexOf("."));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void setListener(DialogImgListener dialogImgListener) {
        this.dialogImgListener = dialogImgListener;
    }
}
