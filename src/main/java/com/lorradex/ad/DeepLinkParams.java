package com.lorradex.ad;

import org.json.JSONObject;

/** Extra parameters for a reward-live deep link, as key/value pairs. */
public class DeepLinkParams {
    private final JSONObject json;

    public DeepLinkParams(JSONObject json) {
        this.json = json;
    }

    public String get(String key) {
        return json.optString(key, null);
    }
}
