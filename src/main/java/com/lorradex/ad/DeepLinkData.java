/*
 * Read-only view of a deep link's two URLs, each fetched from the JSON on every call.
 */
package com.lorradex.ad;

import org.json.JSONObject;

/** A deep link's open url and fallback url. */
public class DeepLinkData {
    private final JSONObject json;

    /**
     * A null argument becomes an empty object, so both getters then return null.
     */
    public DeepLinkData(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public String getOpenUrl() {
        return json.optString("open_url", null);
    }

    public String getFallbackUrl() {
        return json.optString("fallback_url", null);
    }
}
