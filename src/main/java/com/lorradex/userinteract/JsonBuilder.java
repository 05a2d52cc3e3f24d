package com.lorradex.userinteract;

import org.json.JSONObject;

/**
 * Gives the JSON object behind a value: a JSONObject itself, a JSON string parsed, else null.
 */
public final class JsonBuilder {
    private JsonBuilder() {
    }

    public static JSONObject build(Object value) {
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof String) {
            try {
                return new JSONObject((String) value);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
