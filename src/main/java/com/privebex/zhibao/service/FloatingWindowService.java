/*
 * Plays a live stream in a small draggable overlay window that floats above other apps. A start
 * command carrying the stream URL builds the overlay views and the player once, and the player
 * observer shows or hides the buffering indicator and reports errors. Touches move the overlay by
 * the finger's delta. A short tap stops this service and opens LiveActivity with the same URL,
 * while the close button only stops the service. onDestroy tears down the window, surface and
 * player, so both exit paths end there through stopService.
 */
package com.privebex.zhibao.service;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.privebex.zhibao.R;
import com.privebex.zhibao.ui.zhibo.LiveActivity;
import com.privebex.zhibao.utils.DensityUtil;
import com.netease.neliveplayer.playerkit.sdk.LivePlayer;
import com.netease.neliveplayer.playerkit.sdk.LivePlayerObserver;
import com.netease.neliveplayer.playerkit.sdk.PlayerManager;
import com.netease.neliveplayer.playerkit.sdk.model.MediaInfo;
import com.netease.neliveplayer.playerkit.sdk.model.StateInfo;
import com.netease.neliveplayer.playerkit.sdk.model.VideoBufferStrategy;
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions;
import com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode;
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.neliveplayer.sdk.model.NESDKConfig;

import com.hjq.toast.ToastUtils;

public class FloatingWindowService extends Service {
    private ImageView icon_little_close;
    private  WindowManager windowManager ;
    private WindowManager.LayoutParams layoutParams ;
    private AdvanceTextureView plVideoTextureView;
    private View display;
    /**
     * Stays true until the overlay has been added; onStartCommand checks it so the window and
     * player are built at most once per service instance.
     */
    private boolean show = true;
    private FrameLayout fl_play;
    private String videoPath;
    private int qiehuan = 0;
    private View mBuffer;
    private int videoId;
    /**
     * Set on ACTION_DOWN and ACTION_UP by the touch listener; their difference decides tap versus
     * drag.
     */
    private long startTime = 0;
    private long endTime = 0;
    public LivePlayer player;
    /**
     * Result of the last touch event as returned by onTouch: true after a move or a press longer
     * than 100 ms, false for a tap or a fresh press.
     */
    private boolean isclick = false;

    private static final String TAG = "FloatingWindowService.class";
    private LivePlayerObserver playerObserver = new LivePlayerObserver() {
        @Override
        public void onPreparing() {

        }

        @Override
        public void onPrepared(MediaInfo mediaInfo) {

        }

        @Override
        @SuppressLint("LongLogTag")
        public void onHttpResponseInfo(int code, String header) {
            Log.e(TAG, "onHttpResponseInfo,code:" + code + " header:" + header);
        }

        @Override
        public void onVideoDecoderOpen(int result) {

        }

        @Override
        public void onFirstVideoRendered() {

        }

        @Override
        public void onFirstAudioRendered() {

        }

        @Override
        @SuppressLint("LongLogTag")
        public void onBuffering(int percent) {
            Log.e(TAG, "缓冲中..." + percent + "%");
        }

        @Override
        public void onBufferingStart() {
            // mBuffer is assigned in showFloatingWindow before the player is built, so buffering
            // callbacks from that player find it set.
            mBuffer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onBufferingEnd() {
            mBuffer.setVisibility(View.GONE);
        }

        @Override
        public void onError(int errorCode, int extra) {
            // Hides the buffering indicator so it does not stay up after playback fails; -10001
            // gets a short toast, any other code gets a modal dialog showing the code.
            mBuffer.setVisibility(View.INVISIBLE);
            if (errorCode == -10001) {
                ToastUtils.show("视频解析出错");
            } else {
                // A service has no window token of its own: the dialog is an overlay window like
                // the player's.
                AlertDialog dialog = new AlertDialog.Builder(FloatingWindowService.this)
                        .setTitle("播放错误")
                        .setMessage("错误码：" + errorCode)
                        .setPositiveButton("确定", null)
                        .setCancelable(false)
                        .create();
                // Uses the overlay type picked in onCreate by API level, which the overlay
                // permission checked in showFloatingWindow allows.
                dialog.getWindow().setType(layoutParams.type);
                dialog.show();
            }

        }

        @Override
        public void onStateChanged(StateInfo stateInfo) {
            // -10103: network disconnected
            if (stateInfo != null && stateInfo.getCauseCode() == -10103) {
                ToastUtils.show("网络已断开");
            }
        }
    };

    @SuppressLint("NewApi")
    private void showFloatingWindow(){
        // Without overlay permission nothing is built and show stays true, so no window is added.
        if(Settings.canDrawOverlays(this)) {
            // Views are looked up before the player is created because the observer touches
            // mBuffer as soon as buffering starts.
            display = LayoutInflater.from(this).inflate(R.layout.layout_little_video_window, null);
            plVideoTextureView = display.findViewById(R.id.live_texture);
            ImageView closeView = display.findViewById(R.id.guanbi);
            mBuffer = display.findViewById(R.id.buffering_prompt);
            // Player setup: software decoding with a low-latency buffer, rendered into the texture
            // view scaled to fit, and the observer registered before start so early callbacks
            // reach it.
            NELivePlayer.init(this, new NESDKConfig());
            VideoOptions options = new VideoOptions();
            options.hardwareDecode = false;
            options.bufferStrategy = VideoBufferStrategy.LOW_LATENCY;
            player = PlayerManager.buildLivePlayer(this,
                    videoPath, options);
            player.setupRenderView(plVideoTextureView, VideoScaleMode.FIT);
            player.registerPlayerObserver(playerObserver, true);
            player.start();
            // The window uses the size and position prepared in onCreate; the same layoutParams
            // object is later changed while dragging.
            windowManager.addView(display, layoutParams);
            display.setOnTouchListener(new FloatingOnTouchListener());
            // The root view gets both the drag listener and a click listener;
            // FloatingOnClickListener reacts only to the close button's id, so clicks on the root
            // do nothing.
            display.setOnClickListener(new FloatingOnClickListener());
            closeView.setOnClickListener(new FloatingOnClickListener());
            show = false;
        }
    }

    private void stopLittlePlay(){
        if (plVideoTextureView!=null){
            plVideoTextureView.releaseSurface();
        }
        // Stopping the service leads to onDestroy, which removes the window, releases the surface
        // as well and stops the player.
        Intent intent = new Intent(FloatingWindowService.this, FloatingWindowService.class);
        stopService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only window parameters are prepared here; the window itself is added later, once a start
        // command supplies the stream URL.
        windowManager =  (WindowManager)getSystemService(WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.format = PixelFormat.RGB_565;
        // TYPE_APPLICATION_OVERLAY is required from Android O; older releases use TYPE_PHONE.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else{
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // Not focusable and not touch-modal, so keys and touches outside the small window go to
        // whatever lies behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        // One third of each screen dimension: a 1080 x 1920 screen gives a 360 x 640 window,
        // placed at offset 700, 400.
        layoutParams.width = DensityUtil.getScreenWidth(this)/3;
        layoutParams.height = DensityUtil.getScreenHeight(this)/3;
        layoutParams.x = 700;
        layoutParams.y = 400;
    }

    @Override
    public void onDestroy() {
        // display is non-null only if showFloatingWindow ran with permission, so a service that
        // never showed its window removes nothing.
        if(windowManager != null && display != null) {
            windowManager.removeView(display);
        }
        if (plVideoTextureView!=null){
            plVideoTextureView.releaseSurface();
        }
        if (player != null) {
            player.stop();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // show stays true until the window is added, so later start commands do not add a second
        // window. If overlay permission was missing, the next start command tries again. A sticky
        // restart brings no intent, and so no stream to play.
        if (show && intent != null){
            videoPath = intent.getStringExtra("littlePlayUrl");
            videoId = intent.getIntExtra("recordId",0);
            showFloatingWindow();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public class FloatingOnTouchListener implements View.OnTouchListener {
        private int x;
        private int y;

        private FloatingOnTouchListener() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw coordinates are screen-based, so they stay valid while the window itself
                    // moves under the finger.
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    isclick = false;
                    startTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    isclick = true;
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    // Deltas are taken from the previous event, not the down point, because x and
                    // y are updated each time; a move from 500,800 to 520,790 shifts the window by
                    // +20 and -10.
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    layoutParams.x = layoutParams.x + movedX;
                    layoutParams.y = layoutParams.y + movedY;
                    windowManager.updateViewLayout(view, layoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                    endTime = System.currentTimeMillis();
                    // Only press duration separates tap from drag: a release within 100 ms counts
                    // as a tap even if the finger moved, and anything longer counts as a drag.
                    if ((endTime - startTime) > 100.0) { // 小窗处理滑动与点击事件
                        isclick = true;
                    } else {
                        isclick = false;
                        // 点击效果
                        stopLittlePlay();
                        // Starting an activity from a service context needs
                        // FLAG_ACTIVITY_NEW_TASK; the activity receives the same stream URL.
                        startActivity(new Intent(FloatingWindowService.this, LiveActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("videoPath", videoPath));
                    }
                    break;
            }
            // Returning false lets the view's own touch handling also see the event; true consumes
            // it.
            return isclick;
        }
    }

    public class FloatingOnClickListener implements View.OnClickListener{
        private FloatingOnClickListener() {
        }

        @Override
        public void onClick(View view) {
            // Only the close button id stops playback; any other view, such as the root, falls
            // through with no effect.
            switch(view.getId()){
                case R.id.guanbi:
                    stopLittlePlay();
                    break;
                default:
                    break;
            }

        }
    }

}
