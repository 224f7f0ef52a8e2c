/*
 * Downloads an APK in the background and then opens the system installer for it. onHandleIntent
 * reads the URL, file name and isState flag from the intent and calls download. download runs a
 * four-thread Downloader into the folder from getDir. Its listener reports progress either as
 * EventBus MessageEvents (isState true) or by updating notification 14 (isState false), and hands
 * the finished file to installApk. The fields last and startLoading are shared across listener
 * callbacks to throttle and mark progress reports. The foreground notification is posted in
 * onCreate, before any intent is handled.
 */
package com.privebex.zhibao.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.privebex.zhibao.R;
import com.privebex.zhibao.bean.MessageEvent;
import com.privebex.zhibao.utils.LogUtils;

import app.cache.ToastHelper;

import ext.loader.core.task.DownloadListener;
import ext.loader.core.task.Downloader;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class UpdataService extends IntentService {
    private String apkurl;
    private String apkname;
    private NotificationManager nm;
    private Notification notification;
    private RemoteViews views;
    private Handler myHandler;
    private boolean isState;
    public NotificationUtils notificationUtils;
    /**
     * Last percentage that was reported. It is reset to 0 at 100 so the next download starts the
     * five-point threshold from zero again.
     */
    public int last=0;
    /**
     * Set to true at the start of each download so that the first progress callback in EventBus
     * mode posts a single "started" event with arg2 = 1.
     */
    private Boolean startLoading = false;
    public String storePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
    public long contentLength1;

    public UpdataService() {
        super("下载");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Posting the notification here means that on Android O and later startForeground is
        // called before onHandleIntent does any work.
        sendNotification14();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            apkurl = intent.getStringExtra("apkurl");
            apkname = intent.getStringExtra("filename");
            // A missing extra counts as true (EventBus mode). false routes progress to the
            // notification and posts notification 14 again for this intent.
            isState = intent.getBooleanExtra("isState", true);
            if (!isState) {
                sendNotification14();
            }
            download(apkurl, apkname);

        }
    }

    /**
     * @param url  下载的url
     */
    private void download(String url, final String fileName) {
        startLoading = true;
        File dir = getDir();
        Downloader downloader = new Downloader();
        downloader.setThreadNum(4).setDownloadUrl(url).setSaveDir(dir).setDownloadListener(new DownloadListener() {
            @Override
            public void updateDownloadProgress(long done, float percent, float speed) {
                // The cast truncates the percentage, so 47.9 becomes 47.
                int progress = (int) percent;
                LogUtils.i("login", progress + "+++++++++++++++last");
                if (isState) {
                    if (startLoading) {
                        startLoading = false;
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setArgl(6);
                        messageEvent.setArg2(1);
                        EventBus.getDefault().post(messageEvent);
                    }
                    // 100 is posted once, by the completion step below.
                    if ((progress - last) >= 5 && progress < 100) {
                        last = progress;
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setArgl(6);
                        messageEvent.setArg2(progress);
                        EventBus.getDefault().post(messageEvent);
                    }
                    if (progress == 100) {
                        // Reset so that the next download's first report is again measured from 0.
                        last = 0;
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setArgl(6);
                        messageEvent.setArg2(progress);
                        EventBus.getDefault().post(messageEvent);
                    }

                } else {
                    // The same five-point throttle, but applied to the notification. At 100, a
                    // jump of five or more from last also pushes 100 before the notification is
                    // cleared below.
                    if ((progress - last) >= 5) {
                        notificationUtils.sendNotification(UpdataService.this, progress);
                        last = progress;
                    }
                    if (progress == 100) {
                        notificationUtils.clearNotification();
                        last = 0;
                    }
                }
            }

            @Override
            public void onDownloadTotalSize(long totalSize) {
                LogUtils.i("login", totalSize + "+++++++++++++++last");
            }

            @Override
            public void onDownloadSuccess(String filePath) {
                // Triggers installation automatically as soon as the download completes.
                File file = new File(filePath);
                installApk(file);
            }

            @Override
            public void onPauseDownload() {

            }

            @Override
            public void onStopDownload() {

            }

            @Override
            public void onDownloadFailed() {
                // On failure only a toast is shown, and no MessageEvent is posted.
                ToastHelper.show("下载失败");
            }
        }).buildWolf(this).startDownload();
    }

    private void installApk(File file) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            if (!file.exists()) return;
            Uri apkUri = FileProvider.getUriForFile(this, "com.privebex.zhibao.fileprovider", file);
            Intent install = new Intent(Intent.ACTION_VIEW);
            // 由于没有在Activity环境下启动Activity,设置下面的标签
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 添加这一句表示对目标应用临时授权该Uri所代表的文件
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            startActivity(install);
        }else{
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + file.toString()),
                    "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }


    }


    /**
     * Builds the custom-layout notification with id 14 and replaces notificationUtils on each
     * call. On Android O and later it also promotes the service to foreground with that
     * notification and sets its progress to 0.
     */
    private void sendNotification14() {
        views = new RemoteViews(getPackageName(), R.layout.update_service);
        notificationUtils = new NotificationUtils(this);
        Notification notification = notificationUtils
                .setDefaults(Notification.DEFAULT_ALL)
                .setContent(views)
                .setFlags(Notification.FLAG_ONLY_ALERT_ONCE)
                .sendNotification(14, "", "", R.mipmap.ic_launcher);
        notificationUtils.getManager().notify(14, notification);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(14, notification);
            notificationUtils.sendNotification(UpdataService.this, 0);
        } else {
            notificationUtils.getManager().notify(14, notification);
        }

    }

    /**
     * On Android 10 and later this uses a "Media" folder inside the app-specific external
     * directory. Earlier versions use a folder in shared external storage. The folder is created
     * when it does not exist.
     */
    public File getDir() {
        String path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            path = getExternalFilesDir("") + File.separator + "Media" + File.separator;
        } else {
            path = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "值报";
        }
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

}
