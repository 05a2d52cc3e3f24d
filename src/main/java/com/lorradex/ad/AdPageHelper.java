package com.lorradex.ad;

import android.text.TextUtils;

import org.json.JSONObject;

/** Reads an ad's landing-page kind and URL from its "page" JSON. */
public final class AdPageHelper {
    private AdPageHelper() {
    }

    private static JSONObject page(AdData data) {
        return data == null ? null : data.json.optJSONObject("page");
    }

    /** True when the ad has a landing page URL. */
    public static boolean isSupported(AdData data) {
        return !TextUtils.isEmpty(getPageUrl(data));
    }

    public static int getPageType(AdData data) {
        JSONObject page = page(data);
        return page == null ? 0 : page.optInt("page_type", 0);
    }

    public static String getPageUrl(AdData data) {
        JSONObject page = page(data);
        return page == null ? null : page.optString("page_url", null);
    }

    public static int getRewardBrowseType(AdData data) {
        JSONObject page = page(data);
        return page == null ? 0 : page.optInt("reward_browse_type", 0);
    }
}
