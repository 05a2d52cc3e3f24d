package com.lorradex.ad;

import org.json.JSONObject;

/** Reads an ad's category and style from its ext JSON. */
public final class AdExtras {
    private AdExtras() {
    }

    public static JSONObject get(AdData data) {
        return data == null ? null : data.getExt();
    }

    public static int getAdCategory(AdData data) {
        JSONObject ext = get(data);
        return ext == null ? 0 : ext.optInt("ad_category", 0);
    }

    public static int getAdStyle(AdData data) {
        JSONObject ext = get(data);
        return ext == null ? 0 : ext.optInt("ad_style", 0);
    }
}
