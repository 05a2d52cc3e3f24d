package com.lorradex.ad;

import org.json.JSONObject;

/** A mini-app a landing page opens, read from its JSON. */
public class MiniAppInfo {
    private final JSONObject json;

    private MiniAppInfo(JSONObject json) {
        this.json = json;
    }

    /** Null when json is null. */
    public static MiniAppInfo fromJson(JSONObject json) {
        return json == null ? null : new MiniAppInfo(json);
    }

    public String getAppId() {
        return json.optString("app_id", null);
    }
}
