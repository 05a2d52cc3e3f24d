/*
 * Holds one process-wide set of key/value pairs in a concurrent map and copies them into a fresh
 * JSONObject on each toJson call. Because ConcurrentHashMap rejects nulls, put with a null key or
 * value throws NullPointerException.
 */
package com.dorbetor.calc;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Extra values that every strategy run sees at the top level of its context. */
public final class ExtraInfo {
    private static final ExtraInfo INSTANCE = new ExtraInfo();
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static ExtraInfo getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            // An entry that JSONObject refuses, such as a NaN double, is dropped, and the rest are
            // still copied.
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException ignored) {
            }
        }
        return json;
    }
}
