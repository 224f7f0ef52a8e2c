/*
 * Saves images into a subfolder of the public Downloads directory, either by downloading a URL or
 * by compressing a Bitmap. okdown is the entry point for URLs. It keeps the Context in a weak
 * reference and checks the storage write permission. When granted, it downloads through getPic;
 * when denied, it shows a toast or a dialog leading to app settings. Each saved file is named from
 * a millisecond timestamp, and a media-scanner broadcast makes it visible to gallery apps.
 * onSaveBitmap works on its own and returns whether compression succeeded.
 */
package com.privebex.zhibao.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.privebex.zhibao.listener.MyDialogListener;
import com.privebex.zhibao.view.dialog.MyDialog;

import app.cache.ToastHelper;
import vendor.permission.core.api.PermissionManager;
import vendor.permission.core.api.model.PermissionRequest;
import vendor.permission.core.api.callback.PermissionCallback;
import vendor.permission.core.api.callback.SettingsCallback;

import extlib.download.core.builder.DownloadBuilder;
import download.task.DownloadTask;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class DownLoadUtil {
    //图片保存路径
    public String storePath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).getPath()
            + File.separator + "值报";
    public MyDialog dialog;
    /**
     * Set by okdown and read by the permission callback and showCunchu; get() returns null once
     * the Context has been collected.
     */
    private WeakReference<Context> weakReference;

    //通过下载的方式保存文件
    private void getPic(String url, Context context) {
        //文件名根据当前时间生成
        String filename = System.currentTimeMillis() + ".jpg";
        DownloadBuilder builder = new DownloadBuilder(context);
        builder.setDownloadPath(storePath).build()//下载保存目录
                .url(url)//下载链接
                .filename(filename)//文件名称
                .downloadListener(
                        new DownloadTask.DownloadListener() {
                            @Override
                            //下载完成的方法
                            public void onDownloadComplete(DownloadTask task) {
                                // Rebuilt from the captured storePath and filename; if the file is
                                // absent the user gets no message.
                                File file = new File(storePath, filename);
                                if (!file.exists()) {
                                    return;
                                }
                                //通知媒体库扫描新文件
                                Uri uri = Uri.fromFile(file);
                                // The scanner broadcast makes the saved image appear in media
                                // apps.
                                context.sendBroadcast(
                                        new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                                ToastHelper.show("下载完成");
                            }

                            @Override
                            public void onDownloadBytesRead(DownloadTask task, long bytesRead) {
                            }
                            @Override
                            public void onDownloadContentLengthRead(DownloadTask task, long contentLength) {
                            }
                        }
                ).create().start();
    }


    private void showCunchu() {
        // Built from the weak reference, so it needs the Context that okdown stored.
        dialog = new MyDialog(weakReference.get());
        dialog.showStepDialog(1, true, "是否打开存储权限", "当前存储权限被拒绝，" +
                "可能会影响您使用集多猫部分功能，请去设置中打开", "取消", "确定", "");
        dialog.setLinkListener(new MyDialogListener() {
            @Override
            public void cancle() {
                // Cancel only closes the dialog; sure opens the app settings and does nothing when
                // the user comes back.
                dialog.dissmiss();
            }

            @Override
            public void sure() {
                PermissionManager.getInstance().goApplicationSettings(
                        new SettingsCallback() {
                            @Override
                            public void onBackFromAppDetail(Intent data) {
                            }
                        });
            }
        });
    }

    //保存图片
    public void okdown(Context context, String url) {
        weakReference = new WeakReference<>(context);
        PermissionManager.getInstance().checkAndRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                new PermissionCallback() {
                    @Override
                    public void onPermissionOk(PermissionRequest permissionRequest) {
                        getPic(url, weakReference.get());
                    }

                    @Override
                    public void onPermissionDenied(PermissionRequest permissionRequest) {
                        // If a rationale should be shown, the user only gets a toast; otherwise
                        // the dialog offers the settings screen.
                        if (permissionRequest.shouldRationale()) {
                            ToastHelper.show("请打开存储，否则部分功能不能正常使用");
                        } else {
                            showCunchu();
                        }
                    }
                });

    }

    public boolean onSaveBitmap(Bitmap mBitmap, Context context) {
        final String fileName = System.currentTimeMillis() + ".jpg";
        //创建文件夹
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + "值报";
        File file = new File(path);
        if (!file.exists()) {
            // mkdir creates only the last folder and its result is not checked; a missing folder
            // shows up as a FileNotFoundException when the stream opens.
            file.mkdir();
        }
        File f = new File(path, fileName);
        boolean isSuccess;
        try {
            try (BufferedOutputStream fOut = new BufferedOutputStream(new FileOutputStream(f))) {
                // Encodes as JPEG at quality 80; this result is what the method returns when no
                // exception occurs.
                isSuccess = mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fOut);
                fOut.flush();
            }
            Uri uri = Uri.fromFile(f);
            // The scanner broadcast is sent even when compress returned false.
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every path, so the caller's Bitmap is recycled and unusable after this call,
            // whether or not the save succeeded.
            mBitmap.recycle(); //当保存完了后，需要调用Bitmap.recycle( )，清除saveBitmap该对象，把它所占的内存全部释放出来。
        }
        return isSuccess;
    }
}
