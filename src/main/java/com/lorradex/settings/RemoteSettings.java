/*
 * Stores text values in a two-level map, keyed first by group and then by key. Both methods lock
 * the singleton, so the host's writes and other threads' reads never touch the map at the same
 * time. Putting a key again replaces its old value.
 */
package com.lorradex.settings;

import java.util.HashMap;
import java.util.Map;

/** Remote settings by group and key, as text; the host puts values as they arrive. */
public final class RemoteSettings {
    private static final RemoteSettings INSTANCE = new RemoteSettings();
    private final Map<String, Map<String, String>> groups = new HashMap<>();

    private RemoteSettings() {
    }

    public static RemoteSettings getInstance() {
        return INSTANCE;
    }

    public synchronized void putValue(String group, String key, String value) {
        Map<String, String> values = this.groups.get(group);
        // A group's inner map is created on the first put for that group.
        if (values == null) {
            values = new HashMap<>();
            this.groups.put(group, values);
        }
        values.put(key, value);
    }

    public synchronized String getValue(String group, String key, String defaultValue) {
        Map<String, String> values = this.groups.get(group);
        String value = values == null ? null : values.get(key);
        // A missing group, a missing key or a stored null all give defaultValue.
        return value == null ? defaultValue : value;
    }
}
