package com.adsdk.touch;

import org.json.JSONObject;

/** Stand-in for the dynamic-render engine's scene helper: holds the scene info the touch listeners were made for. */
public class SceneHelper {
    public final JSONObject sceneInfo;

    public SceneHelper(JSONObject sceneInfo) {
        this.sceneInfo = sceneInfo;
    }
}
