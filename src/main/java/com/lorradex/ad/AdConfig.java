/*
 * Wraps an ad's preheat JSON for per-ad flags and delays, and reads three shared settings from
 * RemoteConfig as text. A missing key reads as false or 0, so an empty config turns every preheat
 * moment off.
 */
package com.lorradex.ad;

import com.lorradex.config.RemoteConfig;

import org.json.JSONObject;

/**
 * Web preheat settings: per ad, which moments preheat and their delays in ms (its "preheat_config"
 * JSON); for all ads, the strategy, fallback delay and timeout from the remote config.
 */
public class AdConfig {
    public final JSONObject json;

    public AdConfig(JSONObject json) {
        // A null argument becomes an empty object, so no getter has to check for null.
        this.json = json == null ? new JSONObject() : json;
    }

    public boolean isStartPreheatEnabled() {
        return json.optBoolean("start_preheat");
    }

    public boolean isShowPreheatEnabled() {
        return json.optBoolean("show_preheat");
    }

    public boolean isClickPreheatEnabled() {
        return json.optBoolean("click_preheat");
    }

    public boolean isClosePreheatEnabled() {
        return json.optBoolean("close_preheat");
    }

    /**
     * optLong yields 0 when the key is missing or not numeric.
     */
    public long getSceneTwoDelay() {
        return json.optLong("scene_two_delay");
    }

    public long getSceneThreeDelay() {
        return json.optLong("scene_three_delay");
    }

    /**
     * The long is narrowed to int, which keeps only its low 32 bits.
     */
    public static int getPreheatStrategy() {
        return (int) remoteLong("preheat_strategy");
    }

    public static long getFallbackDelay() {
        return remoteLong("preheat_fallback_delay");
    }

    public static long getPreheatTimeout() {
        return remoteLong("preheat_timeout");
    }

    /**
     * The value is trimmed before parsing, so " 300 " gives 300. A null or non-numeric value gives
     * 0 instead of throwing.
     */
    private static long remoteLong(String key) {
        String value = RemoteConfig.getString(key);
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
