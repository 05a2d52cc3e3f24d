package com.lorradex.ad;

import org.json.JSONObject;

/** The SaaS material shown on click, read from its JSON. */
public class SaasMaterialModel {
    private final JSONObject json;

    private SaasMaterialModel(JSONObject json) {
        this.json = json;
    }

    /** Null when json is null. */
    public static SaasMaterialModel fromJson(JSONObject json) {
        return json == null ? null : new SaasMaterialModel(json);
    }
}
