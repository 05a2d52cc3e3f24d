package com.lorradex.ad;

import org.json.JSONObject;

/** Gives an ad's live dynamic_creative JSON; reads its category and style from its ext JSON. */
public final class AdExtras {
    private AdExtras() {
    }

    /** The ad's own object, so edits stay on the ad; null when the ad has none. */
    public static JSONObject get(AdData data) {
        return data == null ? null : data.json.optJSONObject("dynamic_creative");
    }

    public static int getAdCategory(AdData data) {
        JSONObject ext = data == null ? null : data.getExt();
        return ext == null ? 0 : ext.optInt("ad_category", 0);
    }

    public static int getAdStyle(AdData data) {
        JSONObject ext = data == null ? null : data.getExt();
        return ext == null ? 0 : ext.optInt("ad_style", 0);
    }
}
