/*
 * Builds and posts notifications on one low-importance channel, wrapping a Context so it can reach
 * the notification service. The constructor creates the channel on Android O and later. Chainable
 * setters store options in fields, and getNotification, sendNotification and
 * sendNotificationCompat read those fields when building, so setters must be called first. On O
 * and later a platform Notification.Builder with the channel is used, below it a
 * NotificationCompat.Builder. Each builder is kept in a public field so the progress variant of
 * sendNotification can update and repost it later.
 */
package com.privebex.zhibao.service;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.privebex.zhibao.R;

public class NotificationUtils extends ContextWrapper {

    private NotificationManager mManager;
    /**
     * Channel ID used by both builder paths on O and later.
     */
    public static final String CHANNEL_ID = "14";
    private static final String CHANNEL_NAME = "Default_Channel";
    private boolean ongoing = false;
    private RemoteViews remoteViews = null;
    private PendingIntent intent = null;
    private String ticker = "";
    private int priority = 0;
    private boolean onlyAlertOnce = true;
    private long when = 0;
    private Uri sound = null;
    private int defaults = 0;
    private long[] pattern = null;
    /**
     * Extra Notification flag bits OR-ed into the built notification by getNotification and
     * sendNotificationCompat; null means none.
     */
    private int[] flags;
    public NotificationCompat.Builder builder;
    public Notification.Builder builder1;
    public Notification build;

    public NotificationUtils(Context context) {
        super(context);
        // Channels exist only from Android O; creating one whose ID already exists does not reset
        // its settings, so constructing this class repeatedly keeps the channel as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        // Low importance, no sound, no vibration and hidden on the lock screen, so notifications
        // on this channel appear quietly.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
        channel.setSound(null, null);
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        channel.canShowBadge();// 桌面launcher消息角标
        channel.enableVibration(false);// 是否允许震动
        channel.getGroup();// 获取通知渠道组
        channel.setBypassDnd(false);// 设置可绕过 请勿打扰模式
        getManager().createNotificationChannel(channel);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private Notification.Builder getChannelNotification(String title, String text, int icon) {
        // Builds from the current fields on each call and replaces builder1, which the progress
        // update reuses.
        builder1 = new Notification.Builder(getApplicationContext(), CHANNEL_ID);
        builder1.setContentTitle(title);
        builder1.setContentText(text);
        builder1.setSmallIcon(icon);
        builder1.setOngoing(ongoing);
        builder1.setPriority(priority);
        builder1.setOnlyAlertOnce(onlyAlertOnce);
        builder1.setAutoCancel(true);
        // Optional fields are applied only when changed from their defaults: non-null, a non-empty
        // ticker, or non-zero for when and defaults.
        if (remoteViews != null)
            builder1.setContent(remoteViews);
        if (intent != null)
            builder1.setContentIntent(intent);
        if (ticker != null && ticker.length() > 0)
            builder1.setTicker(ticker);
        if (when != 0)
            builder1.setWhen(when);
        if (sound != null)
            builder1.setSound(sound);
        if (defaults != 0)
            builder1.setDefaults(defaults);
        // The vibration pattern is applied only on this path; getNotificationCompat has no
        // matching step.
        if (pattern != null)
            builder1.setVibrate(pattern);
        return builder1;
    }

    private NotificationCompat.Builder getNotificationCompat(String title, String text, int icon) {
        String channelId = "";
        // From O the compat builder takes the channel ID; below O the constructor without a
        // channel is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = CHANNEL_ID;
            builder = new NotificationCompat.Builder(getApplicationContext(), channelId);
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext());
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        }
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setSmallIcon(icon);
        // The stored priority is 0 unless set, which equals NotificationCompat.PRIORITY_DEFAULT.
        builder.setPriority(priority);
        builder.setOnlyAlertOnce(onlyAlertOnce);
        builder.setOngoing(ongoing);
        if (null != remoteViews) {
            builder.setContent(remoteViews);
        }
        if (intent != null) {
            builder.setContentIntent(intent);
        }
        if (ticker != null && ticker.length() > 0)
            builder.setTicker(ticker);
        if (when != 0)
            builder.setWhen(when);
        if (sound != null)
            builder.setSound(sound);
        if (defaults != 0)
            builder.setDefaults(defaults);
        builder.setAutoCancel(true);
        return builder;
    }

    /**
     * 取消通知
     */
    public void clearNotification() {
        // cancelAll removes every notification this app has posted, not only those built here.
        getManager().cancelAll();
    }

    /**
     * 获取通知管理器
     */
    public NotificationManager getManager() {
        // Fetched lazily and cached, so only the first call looks up the system service.
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    public void setNotification(int i) {

    }

    public Notification getNotification(String title, String text, int icon) {
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = getChannelNotification(title, text, icon);
            notification = builder.build();
        } else {
            NotificationCompat.Builder builder = getNotificationCompat(title, text, icon);
            notification = builder.build();
        }
        // Each flag is OR-ed in; for example setFlags(Notification.FLAG_ONGOING_EVENT,
        // Notification.FLAG_NO_CLEAR) sets both bits.
        if (flags != null && flags.length > 0) {
            for (int i = 0; i < flags.length; i++)
                notification.flags |= flags[i];
        }
        return notification;
    }

    public Notification sendNotification(int notificationId, String title, String text, int icon) {
        // Builds the notification, keeps it in build and returns it; this method posts nothing
        // itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = getChannelNotification(title, text, icon);
            build = builder.build();
        } else {
            NotificationCompat.Builder builder = getNotificationCompat(title, text, icon);
            build = builder.build();
        }
        return build;
    }

    public void sendNotification(IntentService service, int pro) {
        // Progress notifications share the fixed id 14, so each call replaces the previous one;
        // pro is on a 0 to 100 scale.
        final int id =14;
        // remoteViews must have been set through setContent, and builder1 or builder must already
        // exist from an earlier build on this instance, because both are updated in place here.
        remoteViews.setProgressBar(R.id.pdDownload, 100, pro, false);
        remoteViews.setTextViewText(R.id.tvProcess, "进度" + pro);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Rebuilding from the kept builder reposts the same content with the new progress; pro
            // 45 shows a bar at 45 of 100.
            builder1.setProgress(100, pro, false);
            getManager().notify(id, builder1.build());

        } else {

            builder.setProgress(100, pro, false);
            getManager().notify(id, builder.build());
        }
        // At 100 the progress notification is removed together with every other notification of
        // the app.
        if (pro == 100)
            clearNotification();
    }

    public void sendNotificationCompat(int notificationId, String title, String text, int icon) {
        // Uses the compat builder even on O and later, where it still receives the channel ID, and
        // posts under the caller's id.
        NotificationCompat.Builder builder = getNotificationCompat(title, text, icon);
        Notification notification = builder.build();
        if (flags != null && flags.length > 0) {
            for (int i = 0; i < flags.length; i++)
                notification.flags |= flags[i];
        }
        getManager().notify(notificationId, notification);
    }

    /**
     * Setters return this so calls can be chained; values take effect at the next build.
     */
    public NotificationUtils setContent(RemoteViews remoteViews) {
        this.remoteViews = remoteViews;
        return this;
    }

    public NotificationUtils setContentIntent(PendingIntent intent) {
        this.intent = intent;
        return this;
    }

    public NotificationUtils setDefaults(int defaults) {
        this.defaults = defaults;
        return this;
    }

    public NotificationUtils setFlags(int... flags) {
        this.flags = flags;
        return this;
    }

    public NotificationUtils setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
        return this;
    }

    public NotificationUtils setOnlyAlertOnce(boolean onlyAlertOnce) {
        this.onlyAlertOnce = onlyAlertOnce;
        return this;
    }

    public NotificationUtils setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public NotificationUtils setSound(Uri sound) {
        this.sound = sound;
        return this;
    }

    public NotificationUtils setTicker(String ticker) {
        this.ticker = ticker;
        return this;
    }

    public NotificationUtils setVibrate(long[] pattern) {
        this.pattern = pattern;
        return this;
    }

    public NotificationUtils setWhen(long when) {
        this.when = when;
        return this;
    }

}
