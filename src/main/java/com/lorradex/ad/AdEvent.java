package com.lorradex.ad;

import com.lorradex.model.AdMaterial;

import java.util.List;

import org.json.JSONObject;

/**
 * A loaded ad: the materials parsed from a fill response and the JSON it was parsed from.
 */
public class AdEvent {
    private final List<AdMaterial> materials;
    private JSONObject sourceJson;

    public AdEvent(List<AdMaterial> materials) {
        this.materials = materials;
    }

    public List<AdMaterial> getMaterials() {
        return materials;
    }

    public void setSourceJson(JSONObject sourceJson) {
        this.sourceJson = sourceJson;
    }
}
