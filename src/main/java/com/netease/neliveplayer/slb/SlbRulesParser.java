/*
 * Turns a server response into an SlbRules object of buffer, jitter and flush settings. The
 * response must carry code 200 and a ret object with a non-empty rules field; anything else gives
 * null. The rules value is read as text and parsed a second time, so text that is not valid JSON
 * throws JSONException.
 */
package com.netease.neliveplayer.slb;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SlbRulesParser
{
    public static SlbRules parseRules(JSONObject slbJsonResp) throws JSONException
    {
        // optInt yields 0 for a missing or non-numeric code, so such responses return null.
        if (slbJsonResp == null || slbJsonResp.optInt("code") != 200)
        {
            return null;
        }

        JSONObject retObj = slbJsonResp.optJSONObject("ret");
        String initStrategyInfo = (retObj != null) ? retObj.optString("rules") : null;
        // The text "null" counts as absent, just like an empty or missing field.
        if (TextUtils.isEmpty(initStrategyInfo) || initStrategyInfo.equals("null"))
        {
            return null;
        }

        JSONObject strategyInfoObj = new JSONObject(initStrategyInfo);

        SlbRules rules = new SlbRules();
        // Every missing key becomes 0 through optInt. For example, rules text {"buffer_time":3000}
        // gives bufferTime 3000 and 0 in every other numeric field.
        rules.launchDelay = strategyInfoObj.optInt("launch_delay");
        rules.bufferTime = strategyInfoObj.optInt("buffer_time");
        rules.jitterBufferSize = strategyInfoObj.optInt("jitter_buffer_size");
        rules.jitterBufferMin = strategyInfoObj.optInt("jitter_buffer_min");
        rules.jitterBufferMax = strategyInfoObj.optInt("jitter_buffer_max");
        rules.jitterBufferUpDuration = strategyInfoObj.optInt("jitter_buffer_up_duration");
        rules.jitterBufferDownDuration = strategyInfoObj.optInt("jitter_buffer_down_duration");
        rules.jitterBufferUpH = strategyInfoObj.optInt("jitter_buffer_up_h");
        rules.jitterBufferUpL = strategyInfoObj.optInt("jitter_buffer_up_l");
        rules.jitterBufferDown = strategyInfoObj.optInt("jitter_buffer_down");
        rules.flushBufferSize = strategyInfoObj.optInt("flush_buffer_size");
        rules.flushBufferDurationH = strategyInfoObj.optInt("flush_buffer_duration_h");
        rules.flushBufferDurationM = strategyInfoObj.optInt("flush_buffer_duration_m");
        rules.flushBufferDurationL = strategyInfoObj.optInt("flush_buffer_duration_l");


        // The audio settings mirror the video ones above, under the same keys with an "a_" prefix.
        rules.audioBufferTime = strategyInfoObj.optInt("a_buffer_time");
        rules.audioJitterBufferSize = strategyInfoObj.optInt("a_jitter_buffer_size");
        rules.audioJitterBufferMin = strategyInfoObj.optInt("a_jitter_buffer_min");
        rules.audioJitterBufferMax = strategyInfoObj.optInt("a_jitter_buffer_max");
        rules.audioJitterBufferUpDuration = strategyInfoObj.optInt("a_jitter_buffer_up_duration");
        rules.audioJitterBufferDownDuration = strategyInfoObj.optInt("a_jitter_buffer_down_duration");
        rules.audioJitterBufferUpH = strategyInfoObj.optInt("a_jitter_buffer_up_h");
        rules.audioJitterBufferUpL = strategyInfoObj.optInt("a_jitter_buffer_up_l");
        rules.audioJitterBufferDown = strategyInfoObj.optInt("a_jitter_buffer_down");
        rules.audioFlushBufferSize = strategyInfoObj.optInt("a_flush_buffer_size");
        rules.audioFlushBufferDurationH = strategyInfoObj.optInt("a_flush_buffer_duration_h");
        rules.audioFlushBufferDurationM = strategyInfoObj.optInt("a_flush_buffer_duration_m");
        rules.audioFlushBufferDurationL = strategyInfoObj.optInt("a_flush_buffer_duration_l");

        // Any non-zero value, such as 1 or 2, turns log upload on; a missing key leaves it off.
        rules.uploadLog = strategyInfoObj.optInt("uploadLog") != 0;
        strategyInfoObj.optInt("uploadstatistics");
        rules.analyzeDuration = strategyInfoObj.optInt("analyze_duration");

        strategyInfoObj.optString("cmds");
        return rules;
    }
}
