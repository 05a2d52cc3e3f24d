package com.adsdk.model;

import android.graphics.Color;

import org.json.JSONObject;

/** Stand-in for the dynamic-render engine's material data: the interaction settings read from the ad's JSON. */
public class MaterialData {
    public final JSONObject json;

    public MaterialData(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public String getInteractType() {
        return json.optString("interact_type", null);
    }

    public int getVariant() {
        return json.optInt("variant");
    }

    public String getBackgroundColor() {
        return json.optString("background_color");
    }

    public boolean isCustomColorEnabled() {
        return json.optBoolean("custom_color");
    }

    public boolean hasDimBackground() {
        return json.optBoolean("dim_background");
    }

    public boolean isKeepVisible() {
        return json.optBoolean("keep_visible");
    }

    public boolean isSticky() {
        return json.optBoolean("sticky");
    }

    public static int parseColor(String color) {
        return Color.parseColor(color);
    }
}
