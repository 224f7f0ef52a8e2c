package com.privebex.zhibao.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.netease.neliveplayer.playerkit.sdk.LivePlayer;
import com.netease.neliveplayer.playerkit.sdk.PlayerManager;
import com.netease.neliveplayer.playerkit.sdk.model.VideoBufferStrategy;
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions;
import com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode;
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView;
import com.privebex.zhibao.App;
import com.privebex.zhibao.R;
import com.privebex.zhibao.listener.MyDialogListener;

/**
 * The small live window on the main screen: plays the live stream muted in a corner, tells its
 * listener (cancle) when its close button is tapped, and closes on guanbiWindow.
 */
public class XiaoWindowView extends FrameLayout {
    private final AdvanceTextureView textureView;
    private LivePlayer player;
    private MyDialogListener listener;

    public XiaoWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_little_video_window, this, true);
        textureView = findViewById(R.id.live_texture);
        findViewById(R.id.guanbi).setOnClickListener(v -> {
            if (listener != null) {
                listener.cancle();
            }
        });
    }

    public void setListener(MyDialogListener listener) {
        this.listener = listener;
    }

    public void initPlayer(Activity activity, String url) {
        releasePlayer();
        VideoOptions options = new VideoOptions();
        options.hardwareDecode = false;
        options.bufferStrategy = VideoBufferStrategy.LOW_LATENCY;
        player = PlayerManager.buildLivePlayer(activity, url, options);
        player.setupRenderView(textureView, VideoScaleMode.FIT);
    }

    public void play() {
        if (player != null) {
            player.start();
            App.isPlayToStop = true;
        }
    }

    public void releasePlayer() {
        if (player != null) {
            player.stop();
            player = null;
        }
    }

    /** Closed by the user: stays closed on the main screen until the live room is opened again. */
    public void guanbiWindow() {
        releasePlayer();
        setVisibility(GONE);
        App.homeTanchuang = true;
    }
}
