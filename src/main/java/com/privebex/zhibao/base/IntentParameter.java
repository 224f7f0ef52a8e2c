/*
 * Wraps a launch Intent for typed reads. When the intent carries a data URI, the scalar getters
 * read and parse its query parameters; otherwise they read extras. A missing or unparsable value
 * gives -1 for numbers, false for booleans and null for strings. The list, Serializable and
 * Parcelable getters always read extras.
 */
package com.privebex.zhibao.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class IntentParameter {
    private Uri uri;
    private Intent intent;

    /**
     * The intent must be non-null; the URI is parsed again from the data's string form.
     */
    public IntentParameter(Intent intent) {
        this.intent = intent;
        if (intent.getData() != null) {
            uri = Uri.parse(intent.getData().toString());
        }
    }

    public Serializable getSerializableExtra(String key) {
        return intent.getSerializableExtra(key);
    }

    public Parcelable getParcelableExtra(String key) {
        return intent.getParcelableExtra(key);
    }

    public ArrayList<String> getStringList(String key) {
        return intent.getStringArrayListExtra(key);
    }
    public ArrayList<Integer> getData(String key) {
        return intent.getIntegerArrayListExtra(key);
    }

    /**
     * Example: a query of "id=42" gives 42; a missing key passes null to parseLong, which throws,
     * so the result is -1.
     */
    public long getLong(String key) {
        if (uri == null) {
            return intent.getLongExtra(key, -1);
        } else {
            try {
                return Long.parseLong(uri.getQueryParameter(key));
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }
    }

    /**
     * The extras default is also -1, so a stored -1 and a missing key look the same.
     */
    public double getDouble(String key) {
        if (uri == null) {
            return intent.getDoubleExtra(key, -1);
        } else {
            try {
                return Double.parseDouble(uri.getQueryParameter(key));
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }
    }

    /**
     * parseBoolean returns true only for "true" in any letter case, and returns false for a
     * missing key without throwing.
     */
    public boolean getBoolean(String key) {
        if (uri == null) {
            return intent.getBooleanExtra(key, false);
        } else {
            try {
                return Boolean.parseBoolean(uri.getQueryParameter(key));
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * No parsing is done, so null is returned when the key is absent from either source.
     */
    public String getString(String key) {
        if (uri == null) {
            return intent.getStringExtra(key);
        } else {
            return uri.getQueryParameter(key);
        }
    }

    /**
     * A query of "page=abc" fails to parse and gives -1.
     */
    public int getInt(String key) {
        if (uri == null) {
            return intent.getIntExtra(key, -1);
        } else {
            try {
                return Integer.parseInt(uri.getQueryParameter(key));
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }
    }
}
