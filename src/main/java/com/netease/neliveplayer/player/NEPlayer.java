package com.netease.neliveplayer.player;

import android.graphics.Bitmap;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.netease.neliveplayer.core.NEBufferParams;
import com.netease.neliveplayer.core.NEStatisticsInfo;
import com.netease.neliveplayer.sdk.NEMediaDataSource;
import com.netease.neliveplayer.sdk.model.NEAudioTrackInfo;
import com.netease.neliveplayer.sdk.model.NEMediaInfo;
import com.netease.neliveplayer.sdk.model.NEMediaRealTimeInfo;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Player contract. Playback control, source and display setup, queries, and one callback interface
 * per event kind, each installed through its own setter.
 */
public interface NEPlayer {
    /**
     * set data source path
     *
     * @param path data source path
     */
    void setDataSourcePath(String path);

    /**
     * set a http authorization string
     *
     * @param authKey authorization name
     * @param authVal authorization value
     * @param isForce force auth
     */
    void setAuthSource(String authKey, String authVal, boolean isForce);

    /**
     * set data source, for play user define inputStream.
     *
     * @param dataSource media data source.
     */
    void setDataSource(NEMediaDataSource dataSource) throws IllegalArgumentException, SecurityException, IllegalStateException;

    /**
     * set data source
     *
     * @param path    Player. From local or from network
     * @param headers Player headers
     */
    void setDataSourceWithHeaders(String path, Map<String, String> headers) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    /**
     * Pass through the display SurfaceHolder to the player engine.
     *
     * @param sh SurfaceHolder instance。
     */
    void setSurfaceHolder(SurfaceHolder sh);

    /**
     * Pass through the display Surface to the player engine.
     *
     * @param surface Surface instance
     */
    void setSurface(Surface surface);

    /**
     * set over layer url.
     */
    void setOverlayPath(String filePath) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    /**
     * write data to data source
     *
     * @param data     data need write
     * @param dataSize data size
     */
    void writeData(byte[] data, int dataSize);

    /**
     * apply an overlay bitmap
     *
     * @param imgBitMap overlay bitmap
     */
    boolean applyOverlay(Bitmap imgBitMap);

    /**
     * Snapshot function,Supply current window screenshot
     *
     * @return current Bitmap
     */
    Bitmap getSnapshot();

    /**
     * start play
     */
    void start() throws IllegalStateException;

    /**
     * stop play
     */
    void stop();

    /**
     * seek to a certain position to play
     */
    void seekTo(long pos) throws IllegalStateException;

    /**
     * set mute
     */
    void setMute(boolean mute);

    /**
     * set player audio volume
     *
     * @param gain Volume size.
     */
    void setVolume(float gain);

    /**
     * set player show area
     *
     * @param scaleMode scale type
     */
    void setScaleMode(int scaleMode);

    /**
     * set player rotate
     *
     * @param rotation Rotate degrees.
     */
    void setRotation(int rotation);

    /**
     * video mirror mode.
     *
     * @param mirrorMode true to open mirror mode
     */
    void setMirror(boolean mirrorMode);

    /**
     * set buffer timeout
     */
    void setBufferTimeout(int retryTime);

    /**
     * set buffer params
     *
     * @param params NEBufferParams config
     */
    void setBufferParams(NEBufferParams params);

    /**
     * set decode mode
     */
    void setDecodeMode(int decodeMode);

    /**
     * play begin position
     */
    void setStartPosition(long pos);

    /**
     * play end position
     */
    void setEndTime(long end);

    /**
     * loop play
     */
    void setLooping(boolean looping);

    /**
     * release player
     */
    void release();

    /**
     * reset player
     */
    void reset() throws IllegalStateException;

    /**
     * play is playing
     */
    boolean isPlaying();

    /**
     * get duration
     */
    long getDuration();

    /**
     * video width with pixel
     */
    int getVideoWidth();

    /**
     * video height with pixel
     */
    int getVideoHeight();

    /**
     * get current play pos
     */
    long getCurrentPosition();

    /**
     * get network delay
     */
    long getNetworkDelay();

    /**
     * get current player state
     */
    int getState();

    /**
     * get cache pos
     */
    long getBufferedPosition();


    /**
     * pause
     */
    void pause() throws IllegalStateException;

    /**
     * prepare async
     */
    void prepareAsync() throws IllegalStateException;

    //Listener
    interface OnPreparedListener {
        /**
         * Every callback gets the player that raised it as its first argument, so one listener
         * object can serve several players.
         */
        void onPrepared(NEPlayer mp);
    }

    void setPreparedListener(OnPreparedListener listener);

    interface OnProgressListener {
        void onProgress(NEPlayer mp, int percent);
    }

    void setProgressListener(OnProgressListener listener);


    interface OnInfoListener {
        /**
         * onInfo and onVideoFilter are the only callbacks that return a value.
         */
        boolean onInfo(NEPlayer mp, int what, int value);
    }

    void setInfoListener(OnInfoListener listener);


    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(NEPlayer mp);
    }

    void setVideoSizeListener(OnVideoSizeChangedListener listener);

    interface OnTrackChangeListener {
        void onTrackChange(NEPlayer mp, com.netease.neliveplayer.player.TrackInfo selected);
    }

    void setTrackChangeListener(OnTrackChangeListener listener);


    interface OnSeekCompleteListener {
        void onSeekComplete(NEPlayer mp);
    }

    void setSeekCompleteListener(OnSeekCompleteListener listener);


    interface OnStatisticsListener {
        void onStatistics(NEPlayer mp, NEStatisticsInfo info);
    }

    void setStatisticsListener(OnStatisticsListener listener);


    interface OnLogListener {
        void onLog(NEPlayer mp, List<String> messages);
    }

    void setLogListener(OnLogListener listener);

    interface OnSwitchListener {
        void onSwitch(NEPlayer mp, boolean success, int code, String resolutionMap);
    }

    void setSwitchListener(OnSwitchListener listener);


    interface OnErrorListener {
        void onError(NEPlayer mp, int errorCode, String description);
    }

    void setErrorListener(OnErrorListener listener);

    interface OnEventListener {
        void onEvent(NEPlayer mp, int eventType, int arg1, int arg2, int arg3);
    }

    void setEventListener(OnEventListener listener);

    interface OnCompletionListener {
        void onCompletion(NEPlayer mp);
    }

    void setCompletionListener(OnCompletionListener listener);

    interface OnFrameListener {
        void onFrame(NEPlayer mp, int trackType, int format, byte[] data, int sampleRate);
    }

    /**
     * The wanted frame type and format are fixed when the listener is registered. Each onFrame
     * call reports the trackType and format of the frame it delivers.
     */
    void setFrameListener(int wantFrameType, int wantFrameFormat, OnFrameListener listener);

    interface OnVideoDataListener {
        /**
         * Raw frame bytes come with width, height, linesize and a length array rather than as a
         * Bitmap. Their layout follows the format passed to setVideoDataListener.
         */
        void onVideoData(NEPlayer player, byte[] data, int w, int h, int linesize, int[] lengthArray);
    }

    /**
     * 视频数据回调接口
     *
     * @param format 视频数据格式
     */
    void setVideoDataListener(int format, OnVideoDataListener listener);

    interface OnVideoFilterListener {
        boolean onVideoFilter(NEPlayer mp, int texture, int textureUnit);
    }

    void setVideoFilterListener(OnVideoFilterListener listener);

    void setCacheMode(int mode);

    void setPlayRange(long start, long end);

    void bindPlayer(NEPlayer anotherPlayer);

    void setSpeed(float speed);

    void setPriority(int priority);

    void setLowLatency(boolean open);

    void setAutoPlay(boolean enable);

    void setHardwareDecode(boolean enable);

    NEAudioTrackInfo[] getAudioTracks();

    NEMediaInfo getMediaInfo();

    NEMediaRealTimeInfo getRealTimeInfo();

    long getBitrate();

    com.netease.neliveplayer.player.TrackInfo getViewInfo();
}
