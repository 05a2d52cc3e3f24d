package com.lorradex.model;

import org.json.JSONObject;

/** Render-time data kept on an ad for the dynamic renderer, such as its render config. */
public class ExtraData {
    public volatile JSONObject renderConfig;

    public void putRenderConfig(JSONObject renderConfig) {
        this.renderConfig = renderConfig;
    }
}
