/*
 * Wraps one SharedPreferences file, held in a static field, behind static getters and setters.
 * getInstance or the constructor must run first with a Context and a file name; until then prefs
 * is null, and reads return null or throw. Plain values are stored with the editor method that
 * matches their boxed class. Lists and objects are stored as JSON strings and parsed back into a
 * given class.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desrciption SharedPreferences操作封装
 */
public class PrefStore {

    /**
     * Each constructor call replaces this, so creating a second PrefStore moves every static
     * method to the new file.
     */
    public static SharedPreferences prefs;

    /**
     * Only getInstance checks this. Once it is set, later calls with a different spName are
     * ignored.
     */
    public static PrefStore instance;

    public PrefStore(Context context, String spName) {
        prefs = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * Picks the getter from the class of defaultValue, so getData("n", 0) reads an int and
     * getData("n", 0L) reads a long. The result is null for a default of an unsupported type such
     * as Double, for a null default, and for a stored value of a different type; the exception is
     * only logged. Callers must cast the result.
     */
    public static Object getData(String key, Object defaultValue) {

        Object res = null;
        try {
            String type = defaultValue.getClass().getSimpleName();
            switch (type) {
                case "Boolean":
                    res = prefs.getBoolean(key, (Boolean) defaultValue);
                    break;
                case "Float":
                    res = prefs.getFloat(key, (Float) defaultValue);
                    break;
                case "Long":
                    res = prefs.getLong(key, (Long) defaultValue);
                    break;
                case "String":
                    res = prefs.getString(key, (String) defaultValue);
                    break;
                case "Integer":
                    res = prefs.getInt(key, (Integer) defaultValue);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static void getInstance(Context context, String spName) {
        if (instance == null) {
            instance = new PrefStore(context, spName);
        }
    }

    /**
     * Parses the stored JSON array into a list of clz, or returns an empty list when the key is
     * missing or empty. If parsing fails, the key is overwritten with "" so the bad value is not
     * read again, and the returned list is still empty.
     */
    public static <T> List<T> getListData(String key, Class<T> clz) {
        List<T> res = null;
        try {
            res = new ArrayList<>();
            String temp = prefs.getString(key, "");
            if (!temp.equals("") && temp.length() > 0) {
                res.addAll(JSON.parseArray(temp, clz));
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrefStore.putData(key,"");

        }
        return res;
    }

    /**
     * Returns the stored JSON parsed as clz, or null when the key is missing, empty or unparsable.
     */
    public static <T> T getObj(String key, Class<T> clz) {
        T res = null;
        try {
            String temp = prefs.getString(key, "");
            if (!temp.equals("") && temp.length() > 0) {
                res = JSON.parseObject(temp, clz);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Writes value with the editor method for its boxed class and returns true once apply has
     * queued the asynchronous write. A null value writes nothing and returns false. An unsupported
     * type such as Double applies an empty edit and returns false. prefs.edit() runs before the
     * try, so it throws if PrefStore was never initialized.
     */
    public static boolean putData(String key, Object value) {
        boolean res = false;
        if (value == null) {
            return res;
        }
        Editor editor = prefs.edit();
        try {
            String type = value.getClass().getSimpleName();
            switch (type) {
                case "Boolean":
                    editor.putBoolean(key, (Boolean) value).apply();
                    res = true;
                    break;
                case "Float":
                    editor.putFloat(key, (Float) value).apply();
                    res = true;
                    break;
                case "Long":
                    editor.putLong(key, (Long) value).apply();
                    res = true;
                    break;
                case "String":
                    editor.putString(key, (String) value).apply();
                    res = true;
                    break;
                case "Integer":
                    editor.putInt(key, (Integer) value).apply();
                    res = true;
                    break;
                default:
                    // unsupported types are not stored
                    editor.apply();
                    res = false;
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Serializes the whole list to one JSON string under key, replacing any earlier value; errors
     * are only logged.
     */
    public static <T> void putListData(String key, List<T> listData) {
        try {
            Editor editor = prefs.edit();
            String json = JSON.toJSONString(listData);
            editor.putString(key, json).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores one object as JSON in the same way, to be read back with getObj.
     */
    public static void putObj(String key, Object obj) {
        try {
            Editor editor = prefs.edit();
            String json = JSON.toJSONString(obj);
            editor.putString(key, json).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes key, so later reads return their defaults.
     */
    public static void removeKey(String key) {
        try {
            Editor editor = prefs.edit();
            editor.remove(key).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
