/*
 * Base class for live screens that share one player setup. initView configures a LivePlayer with
 * software decoding and low-latency buffering, binds it to the texture view and links the
 * buffering prompt to the player's callbacks. It ends by calling start(), which subclasses may
 * override. The EventBus subscription is tied to onStart and onStop, so network changes are
 * applied only while the screen is visible. onDestroy stops the player before the base class tears
 * the screen down.
 */
package com.privebex.zhibao.ui.zhibo;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.netease.neliveplayer.playerkit.sdk.LivePlayer;
import com.netease.neliveplayer.playerkit.sdk.LivePlayerObserver;
import com.netease.neliveplayer.playerkit.sdk.PlayerManager;
import com.netease.neliveplayer.playerkit.sdk.model.MediaInfo;
import com.netease.neliveplayer.playerkit.sdk.model.StateInfo;
import com.netease.neliveplayer.playerkit.sdk.model.VideoBufferStrategy;
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions;
import com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode;
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView;
import com.privebex.zhibao.R;
import com.privebex.zhibao.base.RxBaseActivity;
import com.privebex.zhibao.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.cache.ToastHelper;

/**
 * A live screen: owns the player of the stream named by the "videoPath" extra, drawn in the
 * layout's live_texture, with the buffering prompt shown while it waits. start() plays it. While
 * it is shown it follows the network events of the room's NetworkChangedReceiver: offline, the
 * empty view takes the place of the stream and the chat. The close button leaves as the back key does.
 */
public abstract class LiveBaseActivity<V extends ViewDataBinding, VM extends ViewModel> extends RxBaseActivity<V, VM> {
    /**
     * Null until initView has run; onDestroy checks for this before stopping the player.
     */
    public LivePlayer player;

    @Override
    public void initView() {
        VideoOptions options = new VideoOptions();
        options.hardwareDecode = false;
        options.bufferStrategy = VideoBufferStrategy.LOW_LATENCY;
        // The stream address comes from the launching intent, so the activity must be started with
        // the videoPath extra.
        player = PlayerManager.buildLivePlayer(this, getIntent().getStringExtra("videoPath"), options);
        // The subclass's content view must contain live_texture, buffering_prompt and
        // iv_leave_room before initView runs, because findViewById returns null for ids that are
        // absent.
        player.setupRenderView((AdvanceTextureView) findViewById(R.id.live_texture), VideoScaleMode.FIT);
        // Captured by the observer below. The prompt is shown while preparing or buffering and
        // hidden when the stream is prepared, when buffering ends or on an error.
        final View buffering = findViewById(R.id.buffering_prompt);
        findViewById(R.id.iv_leave_room).setOnClickListener(v -> onBackPressed());
        player.registerPlayerObserver(new LivePlayerObserver() {
            @Override
            public void onPreparing() {
                buffering.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPrepared(MediaInfo mediaInfo) {
                buffering.setVisibility(View.GONE);
            }

            @Override
            public void onError(int code, int extra) {
                buffering.setVisibility(View.GONE);
                // On an error the prompt is hidden and a fixed message is shown; playback is not
                // restarted here.
                ToastHelper.show("视频解析出错");
            }

            @Override
            public void onFirstVideoRendered() {
            }

            @Override
            public void onFirstAudioRendered() {
            }

            @Override
            public void onBufferingStart() {
                buffering.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBufferingEnd() {
                buffering.setVisibility(View.GONE);
            }

            @Override
            public void onBuffering(int percent) {
            }

            @Override
            public void onVideoDecoderOpen(int value) {
            }

            @Override
            public void onStateChanged(StateInfo stateInfo) {
            }

            @Override
            public void onHttpResponseInfo(int code, String header) {
            }
        }, true);
        // Called last, after the observer is registered, so the first preparing callback already
        // reaches the prompt.
        start();
    }

    public void start() {
        player.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the calls paired, since EventBus
        // rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /** Network events are the ones without an argl: -1 offline, 0 mobile data, 1 Wi-Fi. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(MessageEvent event) {
        // Any event with a non-zero argl is another kind of message and leaves the views as they
        // are.
        if (event.getArgl() != 0) {
            return;
        }
        // For example, a state of 0 gives offline false, so the empty view is hidden and the audio
        // and render layouts are shown; only -1 swaps them.
        boolean offline = event.getNetWorkState() == -1;
        findViewById(R.id.empty_view_ui).setVisibility(offline ? View.VISIBLE : View.GONE);
        findViewById(R.id.base_audio_ui).setVisibility(offline ? View.GONE : View.VISIBLE);
        findViewById(R.id.render_layout).setVisibility(offline ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Guards against initView never having run, in which case player is still null.
        if (player != null) {
            player.stop();
        }
        super.onDestroy();
    }
}
