package com.lorradex.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorradex.base.AppContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Named key-value stores for run-time stats, on the SharedPreferences file "lorradex_kv_" + name;
 * before AppContext has a context there is nowhere to keep them.
 */
public final class KeyValueStore {
    private static final Map<String, KeyValueStore> STORES = new ConcurrentHashMap<>();
    private final String name;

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
        }
    }

    public void remove(String key) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().remove(key).apply();
        }
    }
}
