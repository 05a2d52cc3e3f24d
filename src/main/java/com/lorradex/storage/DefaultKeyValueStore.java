/*
 * Implements KeyValueStore over one private SharedPreferences file, fetched again on every call.
 * Strings are read and written as they are. getInt, getLong and getBoolean accept either a stored
 * value of the matching type or a string that parses to one, so a value saved with putString still
 * reads back as a number or flag.
 */
package com.lorradex.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorradex.api.KeyValueStore;
import com.lorradex.base.AppContext;

/** KeyValueStore on the SharedPreferences file "lorradex_kv" of AppContext's context. */
public class DefaultKeyValueStore implements KeyValueStore {
    private static final String NAME = "lorradex_kv";

    private SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    @Override
    public String getString(String key) {
        return prefs().getString(key, null);
    }

    @Override
    public void putString(String key, String value) {
        // apply writes to disk in the background, but a read right after it already sees the new
        // value.
        prefs().edit().putString(key, value).apply();
    }

    /** A stored number as int; 0 when absent or not a number. */
    @Override
    public int getInt(String key) {
        Object v = prefs().getAll().get(key);
        // A stored long is narrowed by intValue, so 4294967297 reads as 1. A string such as " 42 "
        // is trimmed and gives 42.
        return v instanceof Number ? ((Number) v).intValue() : parse(v) == null ? 0 : parse(v).intValue();
    }

    @Override
    public long getLong(String key) {
        Object v = prefs().getAll().get(key);
        return v instanceof Number ? ((Number) v).longValue() : parse(v) == null ? 0L : parse(v);
    }

    @Override
    public boolean getBoolean(String key) {
        Object v = prefs().getAll().get(key);
        // A string is true only when it equals "true", ignoring case. Any other text, or a missing
        // key, gives false.
        return v instanceof Boolean ? (Boolean) v : v != null && Boolean.parseBoolean(v.toString());
    }

    private static Long parse(Object v) {
        try {
            return v == null ? null : Long.valueOf(v.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
