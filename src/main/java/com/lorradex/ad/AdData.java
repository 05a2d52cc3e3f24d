/*
 * Wraps one ad's JSON and reads fields lazily, so each getter sees the JSON as it is at call time.
 * The ext text is copied out once at construction and kept separately, so setExt changes what
 * getExt parses without touching the JSON. Wrapper getters build a new object per call over the
 * same JSON.
 */
package com.lorradex.ad;

import com.lorradex.model.ExtraData;

import org.json.JSONException;
import org.json.JSONObject;

/** One ad's material, read from its JSON; "ext" is kept as text and parsed on read. */
public class AdData {
    public final JSONObject json;
    public String ext;
    public ExtraData extraData;

    public AdData(JSONObject json) {
        // A null argument becomes an empty object, so the getters return their defaults.
        this.json = json == null ? new JSONObject() : json;
        this.ext = this.json.optString("ext", null);
    }

    public int getType() {
        return this.json.optInt("type", 0);
    }

    public String getUrl() {
        return this.json.optString("url", null);
    }

    /**
     * Parses the text on every call into a new object, so changes to the result are not kept.
     * Empty or malformed text gives null.
     */
    public JSONObject getExt() {
        if (this.ext == null || this.ext.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(this.ext);
        } catch (JSONException e) {
            return null;
        }
    }

    /** Null when the ad has no "preheat_config". */
    public AdConfig getPreheatConfig() {
        // The AdConfig wraps the nested object itself, not a copy, so edits made through it land
        // in this ad's JSON.
        JSONObject config = this.json.optJSONObject("preheat_config");
        return config == null ? null : new AdConfig(config);
    }

    public JSONObject getExtJson() {
        return getExt();
    }

    /**
     * Replaces only the kept text, and the next getExt parses the new value.
     */
    public void setExt(String ext) {
        this.ext = ext;
    }

    public ExtraData getExtraData() {
        return this.extraData;
    }

    public void setExtraData(ExtraData extraData) {
        this.extraData = extraData;
    }

    public JSONObject getTrfMixInfo() {
        return this.json.optJSONObject("trf_mix_info");
    }

    public JSONObject getLogData() {
        return this.json.optJSONObject("log_extra");
    }

    public JSONObject getReportExtra() {
        return this.json.optJSONObject("report_extra");
    }

    // Set by the host that serves the ad.
    public ClientInfo clientInfo;

    public ClientInfo getClientInfo() {
        return this.clientInfo;
    }

    /**
     * Both wrappers are given the whole ad JSON and are rebuilt on every call.
     */
    public ComponentList getComponentList() {
        return new ComponentList(this.json);
    }

    public PlayableReward getPlayableReward() {
        return new PlayableReward(this.json);
    }
}
