package com.adsdk.adconfig;

import org.json.JSONObject;

/** Stand-in for the dynamic-render engine's ad config: whether interaction results may be cached, and the scene info. */
public class AdConfig {
    public final boolean cacheEnabled;
    public final JSONObject sceneInfo;

    public AdConfig(boolean cacheEnabled, JSONObject sceneInfo) {
        this.cacheEnabled = cacheEnabled;
        this.sceneInfo = sceneInfo;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public JSONObject getSceneInfo() {
        return sceneInfo;
    }
}
