/*
 * Stand-in for Umeng's MobclickAgent (see UMConfigure's stand-in for why). It has no analytics
 * server: the events the app reports are kept in order, with their attributes, in events.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static PageMode pageMode = PageMode.AUTO;
    public static final List<Map.Entry<String, Map<String, Object>>> events = new CopyOnWriteArrayList<>();

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId) {
        onEventObject(context, eventId, Collections.<String, Object>emptyMap());
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        events.add(new java.util.AbstractMap.SimpleImmutableEntry<>(eventId, new LinkedHashMap<>(map)));
    }
}
