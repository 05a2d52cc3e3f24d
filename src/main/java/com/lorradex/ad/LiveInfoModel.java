package com.lorradex.ad;

import org.json.JSONObject;

/** A live room the ad links to, read from its JSON. */
public class LiveInfoModel {
    private final JSONObject json;

    private LiveInfoModel(JSONObject json) {
        this.json = json;
    }

    /** Null when json is null. */
    public static LiveInfoModel fromJson(JSONObject json) {
        return json == null ? null : new LiveInfoModel(json);
    }
}
