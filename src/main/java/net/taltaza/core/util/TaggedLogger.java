/*
 * Wraps android.util.Log with a fixed tag; debug and debugDetail both write at debug level.
 */
package net.taltaza.core.util;

import android.util.Log;

public class TaggedLogger {
    public final String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
    }

    public static TaggedLogger of(String tag) {
        return new TaggedLogger(tag);
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void debugDetail(String message) {
        Log.d(tag, message);
    }
}
