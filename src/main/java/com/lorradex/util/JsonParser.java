package com.lorradex.util;

import org.json.JSONArray;
import org.json.JSONException;

/** Parses JSON text, giving the default when it is not valid. */
public final class JsonParser {

    private JsonParser() {
    }

    public static JSONArray parseArray(String text, JSONArray defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            return defaultValue;
        }
    }
}
