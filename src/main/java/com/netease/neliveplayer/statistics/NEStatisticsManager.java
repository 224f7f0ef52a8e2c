/*
 * Collects playback samples and connection events from the player and reports them as JSON, either
 * to a configured listener or by HTTP POST. recordSample puts samples into a fixed-size buffer of
 * parallel per-field arrays. When the buffer fills, or when onPlayFinish arrives,
 * buildStatisticsInfo joins each column into a comma-separated string and dispatch queues the
 * upload. setPlayerStats stores connection stats and uploads a separate status report at once;
 * both report kinds need those stats, because putCommonFields reads them. GSLB and hardware-decode
 * info are held and added to later reports, while the config is static and shared by every
 * instance.
 */
package com.netease.neliveplayer.statistics;

import com.netease.neliveplayer.PlayerStats;
import com.netease.neliveplayer.common.thread.TaskExecutor;
import com.netease.neliveplayer.core.NEStatisticsInfo;
import com.netease.neliveplayer.internal.device.DeviceInfo;
import com.netease.neliveplayer.internal.log.DebugLog;
import com.netease.neliveplayer.internal.log.util.logger.Logger;
import com.netease.neliveplayer.slb.GslbInfo;
import com.netease.neliveplayer.slb.SlbStatInfo;
import com.netease.neliveplayer.proxy.gslb.NEGslbServerModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @brief 监控数据上报管理器
 */

public class NEStatisticsManager {
    /**
     * Shared by all instances, so setConfig replaces it for every manager. Queued upload tasks
     * read it when they run, not when they are posted.
     */
    private static StatisticsConfig config;

    /**
     * Result passed to onPlayFinish; only the final batch report includes it, as
     * play_finish_reason.
     */
    private int finishReason;
    //播放是否停止上报
    private boolean stopped;
    /**
     * Kept until replaced; every later connection-status report embeds it as hwdec_info.
     */
    private JSONObject hwdecInfo;
    /**
     * Source of request_id and of the gslb_* fields in both report kinds; while null, defaults
     * such as "unknown" and gslb_error_code 1 are sent.
     */
    private GslbInfo gslbInfo;
    /**
     * Required by both report builders. While null, setPlayerStats uploads nothing and
     * sendStatistics returns without sending.
     */
    private PlayerStats playerStats;
    /**
     * Parallel arrays with one slot per sample; count is both the number of filled slots and the
     * next write index.
     */
    private StatisticsBuffer buffer;

    public static StatisticsConfig getConfig() {
        return config;
    }

    public static void setConfig(StatisticsConfig config) {
        NEStatisticsManager.config = config;
    }


    /**
     * If no config was set before the first instance, a default one is created here and then
     * shared. bufferSize is read only here, so changing it later does not resize an existing
     * manager's buffer.
     */
    public NEStatisticsManager() {
        if (config == null) {
            config = new StatisticsConfig();
        }
        buffer = new StatisticsBuffer(config.bufferSize);
    }

    /**
     * @brief 通知监控管理器新一轮监控数据到了
     *
     * @param info 底层回调的数据结构体
     */
    public synchronized void onStatistics(NEStatisticsInfo info) {
        if (isDisabled()) {
            return;
        }

        if (info == null) {
            return;
        }
        // Writes at slot count and advances count, so the size check below already sees the new
        // sample.
        recordSample(info);

        // A full buffer is flushed as a non-final report. resetBuffer runs even when
        // sendStatistics sent nothing because playerStats was null, so those samples are dropped
        // rather than kept.
        if (buffer.count == buffer.capacity) {
            sendStatistics(false);
            resetBuffer();
        }
    }

    /**
     * @brief 通知管理器 需要上报的硬解信息
     *
     * @param info
     */
    public synchronized void setHwdecInfo(JSONObject info) {
        if (isDisabled()) {
            return;
        }
        // Replaces any earlier info; passing null clears it, so later reports omit hwdec_info.
        hwdecInfo = info;
    }

    /**
     * Every public setter and notifier checks this first, so a disabled manager neither stores
     * data nor uploads.
     */
    private boolean isDisabled() {
        return config.disabled || stopped;
    }

    /**
     * @brief 通知监控管理器 连接状态数据到了
     *
     * @param stats 底层回调的数据
     */
    public synchronized void setPlayerStats(PlayerStats stats) {
        if (isDisabled()) {
            return;
        }

        // Each call triggers one immediate connection-status upload built from these stats.
        playerStats = stats;
        uploadConnStatus();
    }

    private void uploadConnStatus() {
        if (playerStats == null) {
            return;
        }

        // Wall-clock milliseconds at build time, sent as print_time.
        long printTime = System.currentTimeMillis();
        String connStatusInfo = buildConnStatusInfo(printTime);
        dispatch(connStatusInfo);
    }

    /**
     * @brief 通知监控管理器 播放结束的原因
     *
     * @param result 底层回调的数据
     */
    public synchronized void onPlayFinish(int result) {
        // An empty buffer is skipped because the join helpers read slot count - 1, which would be
        // -1. A finish with no samples therefore sends nothing and leaves finishReason unchanged.
        if (isDisabled() || 0 == buffer.count) {
            return;
        }

        this.finishReason = result;
        // tellLast true makes the batch carry play_finish_reason.
        sendStatistics(true);
        resetBuffer();
    }

    //通知监控管理器 GSLB数据到了
    public synchronized void setGslbInfo(GslbInfo info) {
        if (isDisabled()) {
            return;
        }

        // Stored only for later reports; nothing is sent here.
        gslbInfo = info;
    }

    //重置缓存
    private void resetBuffer() {
        // Slot values are not cleared: the next samples overwrite them, and the joins read only
        // the first count slots. blockDurations is a growing list, so it must be emptied or the
        // next batch would repeat its entries.
        buffer.count = 0;
        buffer.blockDurations.clear();
    }

    private void dispatch(final String data) {
        // The upload runs on the named handler's thread, outside the caller's lock. data is
        // already a finished string, so later buffer changes cannot alter it.
        TaskExecutor.getInstance().getHandler("player_stat").post(new Runnable() {
            @Override
            public void run() {
                // When a listener is set, it gets the config url and the JSON text, and no HTTP
                // request is made.
                if (NEStatisticsManager.getConfig().listener != null) {
                    NEStatisticsManager.getConfig().listener.onDataUpload(NEStatisticsManager.getConfig().url, data);
                } else {
                    sendData(data);
                }
            }
        });
    }

    private JSONArray buildGslbUrlInfo() {
        JSONArray array = null;
        // All three conditions must hold; otherwise the method returns null.
        if (null != gslbInfo && null != gslbInfo.result && gslbInfo.result.valid) {
            try {
                array = new JSONArray();
                for (NEGslbServerModel item : gslbInfo.result.servers) {
                    JSONObject json = new JSONObject();
                    json.put("priority", item.priority);
                    json.put("time", item.useTime);
                    json.put("url", item.url);
                    json.put("cdn_type", item.cdnType);
                    array.put(json);
                }

                // An empty server list also yields null, so "no servers" and "no info" look the
                // same to callers.
                if (0 == array.length()) {
                    array = null;
                }
            } catch (JSONException jsonException) {
                // On a JSON error, entries already built are discarded.
                array = null;
                Logger.d("NEStatisticsManager", "build Gslb Url info json object exception, e=" + jsonException.getMessage());
            }
        }

        return array;
    }


    private void sendStatistics(boolean tellLast) {
        // putCommonFields dereferences playerStats, so no report can be built without it.
        if (playerStats == null) {
            return;
        }

        // The string is built under the caller's lock, before resetBuffer empties the
        // block-duration list.
        String statisticsInfo = buildStatisticsInfo(buffer, tellLast);
        dispatch(statisticsInfo);
    }

    private void recordSample(NEStatisticsInfo info) {
        // No bounds check here. It relies on onStatistics flushing as soon as count reaches
        // capacity, so count is below capacity on entry.
        int i = buffer.count;
        buffer.timestamps[i] = System.currentTimeMillis();
        buffer.videoBitrate[i] = info.videoReceiveBitRate;
        buffer.videoFps[i] = info.videoReceiveFrameRate;
        buffer.decodeFps[i] = info.videoDecodeFrameRate;
        buffer.playFps[i] = info.videoPlayFrameRate;
        buffer.audioBitrate[i] = info.audioReceiveBitrate;
        buffer.blockCount[i] = info.blockCount;
        buffer.flushBuffer[i] = info.flushBuffer;
        buffer.bsContent[i] = info.bsContent;
        buffer.decodeTime[i] = info.decodeTime;
        buffer.ptsDiff[i] = info.ptsDiff;
        buffer.displayTimeDiff[i] = info.displayTimeDiff;
        buffer.timeDelay[i] = info.timeDelay;
        buffer.videoCacheDuration[i] = info.videoCacheDuration;
        buffer.videoCacheBytes[i] = info.videoCacheBytes;
        buffer.videoCachePackets[i] = info.videoCachePackets;
        buffer.audioCacheDuration[i] = info.audioCacheDuration;
        buffer.audioCacheBytes[i] = info.audioCacheBytes;
        buffer.audioCachePackets[i] = info.audioCachePackets;
        buffer.avPtsDiff[i] = info.avPtsDiff;
        // For example, width 1280 and height 720 give "1280x720".
        buffer.resolution[i] = info.videoWidth + "x" + info.videoHeight;

        // Durations go into one list for the whole batch, not into a slot. A sample may add none
        // or several, so block_times has no fixed relation to count.
        ArrayList<Long> durations = info.getBlockDuration();
        if (durations != null && !durations.isEmpty()) {
            for (long time : durations) {
                buffer.blockDurations.add(Long.toString(time));
            }
        }

        i++;
        buffer.count = i;
    }

    private void putGslbStatistics(JSONObject json) {
        try {
            // If buildGslbUrlInfo returns null, org.json's put with a null value stores nothing,
            // so gslb_info is absent rather than null.
            json.put("gslb_info", buildGslbUrlInfo());
            // Without statInfo, only gslb_error_code 1 is reported. A JSONException is logged and
            // swallowed, so fields put before it remain in json.
            if (null != gslbInfo && null != gslbInfo.statInfo) {
                SlbStatInfo stat = gslbInfo.statInfo;
                json.put("gslb_user_request", stat.userRequestTime);
                json.put("gslb_http_start", stat.httpStartTime);
                json.put("gslb_http_end", stat.httpEndTime);
                json.put("gslb_local_sort_enable", stat.localSortEnable);
                json.put("gslb_local_sort_end", stat.localSortEndTime);
                json.put("gslb_http_status_code", stat.httpStatusCode);
                json.put("gslb_error_code", stat.errorCode);
                json.put("gslb_result_diff_from_server", stat.resultDiffFromServer);
            } else {
                json.put("gslb_error_code", 1);
            }
        } catch (JSONException jsonException) {
            Logger.d("NEStatisticsManager", "build Gslb Statistics info json object exception, e=" + jsonException.getMessage());
        }
    }

    private void sendData(String result) {
        HttpURLConnection conn = null;
        int code = -1;
        try {
            // The target is read from the shared config at send time. A malformed URL ends in the
            // IOException branch, because MalformedURLException is an IOException.
            URL url = new URL(config.url);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(result.getBytes());
            out.flush();
            out.close();
            int response = conn.getResponseCode();
            if (200 == response) {
                InputStream inputStream = conn.getInputStream();
                // The \A delimiter matches only at the start of input, so next returns the whole
                // body as one token; an empty body gives "".
                Scanner s = new Scanner(inputStream).useDelimiter("\\A");
                String responseStr = s.hasNext() ? s.next() : "";
                Logger.d("NEStatisticsManager", "response string: " + responseStr);

                // An empty or non-JSON body throws here. The generic handler below catches it, so
                // code stays -1 and only the error is logged.
                JSONObject jsonObject = new JSONObject(responseStr);
                // optInt gives 0 when "code" is missing. The success log needs both HTTP 200 and a
                // body code of 200.
                code = jsonObject.optInt("code");
                if (code == 200) {
                    DebugLog.info("NEStatisticsManager", "send statistics log finished, data:" + result);
                }
            }
            Logger.d("NEStatisticsManager", "sendData, response: " + response + " code: " + code);
        } catch (IOException e) {
            Logger.d("NEStatisticsManager", "sendData, recv code is error: " + e.getMessage());
        } catch (Exception e) {
            Logger.d("NEStatisticsManager", "sendData, recv code is error2: " + e.getMessage());
        } finally {
            if (conn != null) {
                try {
                    // Closes the response stream even when it was never read. getInputStream can
                    // throw here for error responses; that is caught so disconnect still runs.
                    conn.getInputStream().close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                conn.disconnect();
            }
        }
    }

    /**
     * A JSONException goes to the caller's catch, which still returns whatever fields were put
     * before it.
     */
    private void putCommonFields(JSONObject json) throws JSONException {
        // Stays "unknown" unless GSLB stat info carries a request id.
        String requestId = "unknown";
        if (gslbInfo != null && gslbInfo.statInfo != null && gslbInfo.statInfo.requestId != null) {
            SlbStatInfo stat = gslbInfo.statInfo;
            requestId = stat.requestId;
        }
        // For example, width 1920 and height 1080 give "1920x1080", taken from the connection
        // stats rather than from the sampled frames.
        String resolution = "" + playerStats.width + "x" + playerStats.height;

        json.put("device_id", DeviceInfo.getInstance().getDeviceId());
        json.put("third_user_id", config.thirdUserId);
        json.put("session_id", playerStats.sessionId);
        json.put("platform", "Android" + '-' + android.os.Build.VERSION.RELEASE);
        json.put("manufacturer", android.os.Build.MODEL);
        json.put("network", DeviceInfo.getInstance().getNetworkType());
        json.put("sdk_version", playerStats.sdkVersion);
        json.put("orig_pull_url", playerStats.origPullUrl);
        json.put("pull_url", playerStats.pullUrl);
        json.put("cdn_type", playerStats.cdnType);
        json.put("request_id", requestId);
        json.put("create_time", playerStats.createTime);
        json.put("real_v_res", resolution);
        json.put("hardware", Boolean.toString(playerStats.hardware));
    }


    //////////////////////////////////////////////////
    //构造获取到的数据信息

    private String buildConnStatusInfo(long printTime) {

        JSONObject json = new JSONObject();
        try {

            // Any exception stops the build at that point. The catch below logs it, and the fields
            // put so far are still returned.
            putCommonFields(json);

            json.put("print_time", Long.toString(printTime));
            json.put("first_screen_time", Long.toString(playerStats.firstScreenTime));
            json.put("gslb_duration", Long.toString(playerStats.gslbDuration));
            json.put("net_connect_duration", Long.toString(playerStats.netConnectDuration));
            json.put("parse_stream_duration", Long.toString(playerStats.parseStreamDuration));
            json.put("receive_first_pkt_duration", Long.toString(playerStats.receiveFirstPktDuration));
            json.put("first_pic_render_duration", Long.toString(playerStats.firstPicRenderDuration));
            json.put("connectStats", Integer.toString(playerStats.connectStats));
            // The finish reason is added only when connectStats equals 2.
            if (playerStats.connectStats == 2) {
                json.put("play_finish_reason", Integer.toString(playerStats.playFinishReason));
            }

            // Read once into a local, so the null check and the put see the same value.
            JSONObject hwdecInfo = this.hwdecInfo;
            if (hwdecInfo != null) {
                json.put("hwdec_info", hwdecInfo);
            }

            // The values below are fixed zeros, so a status report sends "0" under each of these
            // keys. Measured values appear only in batch reports from buildStatisticsInfo.
            long videoFps = 0;
            int keyFrame = 0;
            int videBitrate = 0;
            int audioBitrate = 0;
            int blockCount = 0;
            int flushBuffer = 0;
            int blockTime = 0;
            int bsContent = 0;
            long decodeTime = 0;
            long ptsDiff = 0;
            long displayTimeDiff = 0;
            long timeDelay = 0;
            json.put("real_v_fps", Long.toString(videoFps));
            json.put("real_p_v_fps", Integer.toString(keyFrame));
            json.put("real_v_kbps", Integer.toString(videBitrate));
            json.put("real_a_kbps", Integer.toString(audioBitrate));
            json.put("real_block_num", Integer.toString(blockCount));
            json.put("real_flush_buf_num", Integer.toString(flushBuffer));
            json.put("block_times", Integer.toString(blockTime));
            json.put("bs_content", Integer.toString(bsContent));
            json.put("decode_time", Long.toString(decodeTime));
            json.put("pts_diff", Long.toString(ptsDiff));
            json.put("display_time_diff", Long.toString(displayTimeDiff));
            json.put("time_delay", Long.toString(timeDelay));

            // GSLB fields go last. Their JSONException is handled inside putGslbStatistics and
            // does not abort this report.
            putGslbStatistics(json);

        } catch (Exception ex) {
            Logger.e("NEStatisticsManager", "buildConnStatusInfo error: " + ex.toString());
        }
        Logger.d("NEStatisticsManager", "buildConnStatusInfo: " + json);
        // The JSON text may carry "/" escaped as "\/". Replacing it restores plain slashes, for
        // example in pull_url and orig_pull_url.
        return json.toString().replace("\\/", "/");
    }

    private String formatFloat(float f) {
        // For example, 29.5f becomes "29.50". The decimal separator follows the device's default
        // locale.
        return String.format(Locale.getDefault(), "%.02f", f);
    }

    private String buildStatisticsInfo(StatisticsBuffer buffer, boolean tellLast) {
        final JSONObject json = new JSONObject();
        try {
            putCommonFields(json);

            // Set only for the final report sent from onPlayFinish.
            if (tellLast) {
                json.put("play_finish_reason", Integer.toString(finishReason));
            }

            // An empty prefix is passed to every join, so each column starts with its first value.
            // The same empty string becomes block_times when no durations were recorded.
            String data = "";
            // Must be at least 1, because each join reads slot length - 1. The callers ensure
            // this; if it were 0, the out-of-range read would land in the catch and every later
            // key would be missing.
            int i = buffer.count;
            // Each call turns one column into a ", "-separated string of the first i samples, and
            // its rule stores that string under the column's key.
            eachJoin(data, buffer.timestamps, i, new JoinRule() {
                @Override
                public void onFinished(String data) throws JSONException {
                    json.put("print_time", data);
                }
            });

            eachJoin(data, buffer.videoFps, i, new JoinRule() {
                @Override
                public void onFinished(String data) throws JSONException {
                    json.put("real_v_fps", data);
                }
            });

            eachJoin(data, buffer.playFps, i, new JoinRule() {
                @Override
                public void onFinished(String data) throws JSONException {
                    json.put("real_p_v_fps", data);
                }
            });

            eachJoin(data, buffer.videoBitrate, i, new JoinRule() {
                @Override
                public void onFinished(String data) throws JSONException {
                    json.put("real_v_kbps", data);
                }
            });

            eachJoin(data, buffer.audioBitrate, i, new JoinRule() {
                @Override
                public void onFinished(String data) throws JSONException {
                    json.put("real_a_kbps", data);
                }
            });

            eachJoin(data, buffer.blockCount, i, new JoinRule() {
                @Override
                public void onFinished(String data) throws JSONException {
                    json.put("real_block_num", data);
                }
            });

            eachJoin(data, buffer.flushBuffer, i, new JoinRule() {
                @Override
                public void onFinished(String data) throws JSONException {
                    json.put("real_flush_buf_num", data);
                }
            });

            eachJoin(data, buffer.resolution, i, new JoinRule() {
                @Override
                public void onFinished(String data) throws JSONException {
                    json.put("resolution", data);
                }
            });


            eachJoin(data, buffer.bsContent, i, new JoinRule() {
                @Override
                public void onFinished(String data) throws JSONException {
                    json.put("bs_content", data);
                }
            });

            eachJoin(data, buffer.decodeTime, i, new JoinRule() {
                @Override
                public void onFinished(String data) throws JSONException {
                    json.put("decode_time", data);
                }
            });

            eachJoin(data, buffer.ptsDiff, i, new JoinRule() {
                @Override
                public void onFinished(String data) throws JSONException {
                    json.put("pts_diff", data);
                }
            });

            eachJoin(data, buffer.displayTimeDiff, i, new JoinRule() {
                @Override
                public void onFinished(String data) throws JSONException {
                    json.put("display_time_diff", data);
                }
            });


            eachJoin(data, buffer.timeDelay, i, new JoinRule() {
                @Override
                public void onFinished(String data) throws JSONException {
                    json.put("time_delay", data);
                }
            });

            eachJoin(data, buffer.videoCacheDuration, i, new JoinRule() {
                @Override
                public void onFinished(String data) throws JSONException {
                    json.put("v_cache_duration", data);
                }
            });

            eachJoin(data, buffer.videoCacheBytes, i, new JoinRule() {
                @Override
                public void onFinished(String data) throws JSONException {
                    json.put("v_cache_bytes", data);
                }
            });

            eachJoin(data, buffer.videoCachePackets, i, new JoinRule() {
                @Override
                public void onFinished(String data) throws JSONException {
                    json.put("v_cache_packets", data);
                }
            });

            eachJoin(data, buffer.audioCacheDuration, i, new JoinRule() {
                @Override
                public void onFinished(String data) throws JSONException {
                    json.put("a_cache_duration", data);
                }
            });

            eachJoin(data, buffer.audioCacheBytes, i, new JoinRule() {
                @Override
                public void onFinished(String data) throws JSONException {
                    json.put("a_cache_bytes", data);
                }
            });

            eachJoin(data, buffer.audioCachePackets, i, new JoinRule() {
                @Override
                public void onFinished(String data) throws JSONException {
                    json.put("a_cache_packets", data);
                }
            });

            eachJoin(data, buffer.avPtsDiff, i, new JoinRule() {
                @Override
                public void onFinished(String data) throws JSONException {
                    json.put("av_pts_diff", data);
                }
            });

            // Joins all recorded durations with ", ". The loop adds entries 1 to n-2 and the last
            // one is appended after it, so ["120","80","45"] gives "120, 80, 45" and a single
            // entry gives just "120".
            if (buffer.blockDurations.size() > 0) {
                String[] _arr = buffer.blockDurations.toArray(new String[0]);
                final StringBuilder temp = new StringBuilder();
                temp.append(_arr[0]);
                if (_arr.length >= 2) {
                    for (int k = 1; k < _arr.length - 1; k++) {
                        temp.append(", ").append(_arr[k]);
                    }
                    temp.append(", ").append(_arr[_arr.length - 1]);
                }
                json.put("block_times", temp.toString());

            } else {
                // No durations were recorded, so block_times is sent as the empty string.
                json.put("block_times", data);
            }


        } catch (Exception ex) {
            Logger.e("NEStatisticsManager", "buildStatisticsData = " + ex.toString());
        }

        Logger.d("NEStatisticsManager", "buildStatisticsInfo: " + json);
        // Same slash unescaping as in buildConnStatusInfo.
        return json.toString().replace("\\/", "/");
    }

    // receives the joined text of one sample column
    private abstract class JoinRule {

        /**
         * Called once per eachJoin with the finished string. Implementations put it into the
         * report, and a JSONException propagates back to buildStatisticsInfo's catch.
         */
        abstract void onFinished(String value) throws JSONException;
    }

    // joins the first "length" samples with ", " and hands the result to the rule
    private void eachJoin(String data, long[] arr, int length, JoinRule rule) throws JSONException {
        String _value = data;
        // For example, {10, 20, 30} with length 3: the loop adds "10, " and "20, ", then the line
        // below adds "30", giving "10, 20, 30". A length of 0 makes that last read use index -1
        // and throw.
        for (int k = 0; k < length - 1; k++) {
            _value += arr[k] + ", ";
        }
        _value += arr[length - 1];
        rule.onFinished(_value);
    }

    /**
     * int overload; joins exactly like the long version, e.g. {0, 2} with length 2 gives "0, 2".
     */
    private void eachJoin(String data, int[] arr, int length, JoinRule rule) throws JSONException {
        String _value = data;
        for (int k = 0; k < length - 1; k++) {
            _value += arr[k] + ", ";
        }
        _value += arr[length - 1];
        rule.onFinished(_value);
    }

    /**
     * String overload, used for the resolution column, e.g. "1280x720, 1920x1080".
     */
    private void eachJoin(String data, String[] arr, int length, JoinRule rule) throws JSONException {
        String _value = data;
        for (int k = 0; k < length - 1; k++) {
            _value += arr[k] + ", ";
        }
        _value += arr[length - 1];
        rule.onFinished(_value);
    }

    /**
     * Values go through formatFloat, so {29.5f, 30f} with length 2 gives "29.50, 30.00".
     */
    private void eachJoin(String data, float[] arr, int length, JoinRule rule) throws JSONException {
        String _value = data;
        for (int k = 0; k < length - 1; k++) {
            _value += formatFloat(arr[k]) + ", ";
        }
        _value += formatFloat(arr[length - 1]);
        rule.onFinished(_value);
    }
}
