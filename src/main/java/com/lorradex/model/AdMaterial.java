/*
 * Wraps one creative's JSON and its position in the response. The ad id comes from the top level,
 * while the ext ids come from a JSON string stored under "ext", which is parsed afresh on every
 * call.
 */
package com.lorradex.model;

import org.json.JSONObject;

/**
 * One creative of a fill response, with its ids and its 1-based position in the response.
 */
public class AdMaterial {
    private final JSONObject json;
    private final int position;

    public AdMaterial(JSONObject json, int position) {
        // A null creative becomes an empty object, so each getter returns an empty string instead
        // of throwing.
        this.json = json == null ? new JSONObject() : json;
        this.position = position;
    }

    private JSONObject ext() {
        try {
            // When "ext" is missing, the "{}" default gives an empty object; text that is not JSON
            // falls to the catch and gives one too.
            return new JSONObject(json.optString("ext", "{}"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public String getAdId() {
        return json.optString("ad_id");
    }

    public String getExtAdId() {
        return ext().optString("ad_id");
    }

    public String getReqId() {
        return ext().optString("req_id");
    }

    public int getPosition() {
        return position;
    }

    public JSONObject toJson() {
        return json;
    }
}
