/*
 * Sends Umeng analytics events through MobclickAgent with a held Context, and buckets durations
 * into labels.
 */
package com.privebex.zhibao.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class YouMengUtils {

    public Context context;

    public YouMengUtils(Context context) {
        this.context = context;
    }

    /**
     * Takes milliseconds and truncates to whole seconds, so 10999 gives 10 and "0-10s" while 11000
     * gives "11-30s"; negative input also lands in "0-10s".
     */
    public String getTime(long time) {
        time = time / 1000;
        if (time <= 10) {
            return "0-10s";
        } else if (time <= 30) {
            return "11-30s";
        } else if (time <= 60) {
            return "31-60s";
        } else if (time <= 60 * 2) {
            return "1-2min";
        } else if (time <= 60 * 5) {
            return "2-5min";
        } else if (time <= 60 * 10) {
            return "5-10min";
        } else if (time <= 60 * 30) {
            return "10-30min";
        } else if (time <= 60 * 60) {
            return "30-60min";
        } else {
            return "60min以上";
        }
    }

    public void onEventClick(String event) {    //event为String类型event
        MobclickAgent.onEvent(context,event);
    }

    /**
     * Sends the event together with its attribute map through onEventObject.
     */
    public void onEventClick(String event,Map<String, Object> map) {
        MobclickAgent.onEventObject(context,event,map);
    }
}
