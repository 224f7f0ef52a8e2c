/*
 * Stand-in for the NetEase live player (not served; the real one decodes with native libraries).
 * It decodes nothing: it takes the stream URL and reports to its observers, on the main thread, the
 * states a player goes through: preparing, then prepared and playing for an http(s)/rtmp URL, or
 * error -10001 for anything else; stop reports STOPPED.
 */
package com.netease.neliveplayer.playerkit.sdk;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.netease.neliveplayer.playerkit.sdk.model.MediaInfo;
import com.netease.neliveplayer.playerkit.sdk.model.StateInfo;
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions;
import com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode;
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LivePlayer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url;
    private final VideoOptions options;
    private final List<LivePlayerObserver> observers = new CopyOnWriteArrayList<>();
    private AdvanceTextureView renderView;
    private StateInfo.State state = StateInfo.State.IDLE;

    LivePlayer(String url, VideoOptions options) {
        this.url = url;
        this.options = options;
    }

    public String getUrl() {
        return url;
    }

    public StateInfo.State getState() {
        return state;
    }

    public void setupRenderView(AdvanceTextureView view, VideoScaleMode mode) {
        renderView = view;
    }

    public void registerPlayerObserver(LivePlayerObserver observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    public void start() {
        state = StateInfo.State.PREPARING;
        MAIN.post(() -> {
            for (LivePlayerObserver o : observers) {
                o.onPreparing();
            }
            String scheme = url == null ? null : Uri.parse(url).getScheme();
            if (!"http".equals(scheme) && !"https".equals(scheme) && !"rtmp".equals(scheme)) {
                state = StateInfo.State.ERROR;
                for (LivePlayerObserver o : observers) {
                    o.onError(-10001, 0);
                }
                return;
            }
            state = StateInfo.State.PLAYING;
            for (LivePlayerObserver o : observers) {
                o.onPrepared(new MediaInfo(url));
                o.onFirstVideoRendered();
                o.onStateChanged(new StateInfo(StateInfo.State.PLAYING, 0));
            }
        });
    }

    public void stop() {
        state = StateInfo.State.STOPPED;
        for (LivePlayerObserver o : observers) {
            o.onStateChanged(new StateInfo(StateInfo.State.STOPPED, 0));
        }
        observers.clear();
        renderView = null;
    }
}
