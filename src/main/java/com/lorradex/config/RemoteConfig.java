package com.lorradex.config;

import org.json.JSONObject;

/** The settings the server last sent, read by key. */
public final class RemoteConfig {
    private static volatile JSONObject values = new JSONObject();

    private RemoteConfig() {
    }

    public static void update(JSONObject config) {
        values = config == null ? new JSONObject() : config;
    }

    /** Null when the key is not set. */
    public static String getString(String key) {
        return values.optString(key, null);
    }
}
