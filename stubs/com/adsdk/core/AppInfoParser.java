// Stand-in for the ad SDK's com.adsdk.core.AppInfoParser: reads an ad's JSON into the SDK's AdData.
package com.adsdk.core;

import com.lorradex.ad.AdData;

import org.json.JSONObject;

public final class AppInfoParser {

    private AppInfoParser() {
    }

    public static AdData parse(JSONObject json) {
        return json == null ? null : new AdData(json);
    }
}
