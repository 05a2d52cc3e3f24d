package com.lorradex.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorradex.base.AppContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Named key-value stores for run-time stats, on the SharedPreferences file "lorradex_kv_" + name
 * once AppContext has a context, in memory before that.
 */
public final class KeyValueStore {
    private static final Map<String, KeyValueStore> STORES = new ConcurrentHashMap<>();
    private final String name;
    private final Map<String, Long> memory = new ConcurrentHashMap<>();

    private KeyValueStore(String name) {
        this.name = name;
    }

    public static KeyValueStore of(String name) {
        return STORES.computeIfAbsent(name == null ? "" : name, KeyValueStore::new);
    }

    private SharedPreferences prefs() {
        Context context = AppContext.getContext();
        return context == null ? null : context.getSharedPreferences("lorradex_kv_" + name, Context.MODE_PRIVATE);
    }

    public void putLong(String key, long value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putLong(key, value).apply();
        } else {
            memory.put(key, value);
        }
    }

    public long getLong(String key, long defaultValue) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            return prefs.getLong(key, defaultValue);
        }
        Long value = memory.get(key);
        return value == null ? defaultValue : value;
    }

    public void remove(String key) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().remove(key).apply();
        }
        memory.remove(key);
    }
}
