package com.lorradex.storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Named key-value stores for run-time stats; each name opens the same store for the process.
 */
public final class KeyValueStore {
    private static final Map<String, KeyValueStore> STORES = new ConcurrentHashMap<>();
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private KeyValueStore() {
    }

    public static KeyValueStore of(String name) {
        return STORES.computeIfAbsent(name == null ? "" : name, n -> new KeyValueStore());
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }

    public long getLong(String key, long defaultValue) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public void remove(String key) {
        values.remove(key);
    }
}
