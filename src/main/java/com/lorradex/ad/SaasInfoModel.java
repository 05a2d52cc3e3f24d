package com.lorradex.ad;

import org.json.JSONObject;

/** The e-commerce (SaaS) shop of a live ad, read from its JSON. */
public class SaasInfoModel {
    private final JSONObject json;

    private SaasInfoModel(JSONObject json) {
        this.json = json;
    }

    /** Null when json is null. */
    public static SaasInfoModel fromJson(JSONObject json) {
        return json == null ? null : new SaasInfoModel(json);
    }
}
