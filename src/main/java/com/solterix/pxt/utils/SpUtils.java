/*
 * Reads and writes preferences in a single private file. put chooses the typed setter from the
 * value's runtime type, get chooses the getter from the default's type, and clear empties the
 * file. Writes use apply, so they are queued instead of written before returning.
 */
package com.solterix.pxt.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file for every key; get returns a value of the default's type.
 */
public class SpUtils {
    private static final String FILE_NAME = "pxt";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any other type, including Long, Float or null, is stored as String.valueOf text: 3L
            // becomes "3", null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        // A default that is neither Integer nor Boolean is cast to String; reading a key stored
        // with another type makes SharedPreferences throw ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
