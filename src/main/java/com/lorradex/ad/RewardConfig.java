/*
 * Reads and writes the reward_config object inside the ad's own JSON, so changes go straight into
 * that ad. Getters never create the object and return 0 when it is missing. Setters create it on
 * first write.
 */
package com.lorradex.ad;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads and writes an ad's reward settings, kept in its "reward_config" JSON. */
public final class RewardConfig {
    private RewardConfig() {
    }

    /**
     * With create false, a missing block gives null. With create true, a new empty object is added
     * to the ad first and returned, so later writes go into the stored block.
     */
    private static JSONObject config(AdData ad, boolean create) {
        JSONObject config = ad.json.optJSONObject("reward_config");
        if (config == null && create) {
            config = new JSONObject();
            try {
                ad.json.put("reward_config", config);
            } catch (JSONException ignored) {
            }
        }
        return config;
    }

    /**
     * Values are written as longs. For example, setRewardFullPlayTime(ad, 30) on an ad without the
     * block leaves reward_config as {"reward_full_play_time":30}, and the int getter then reads
     * 30.
     */
    private static void put(AdData ad, String key, long value) {
        try {
            config(ad, true).put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Reading does not add an empty reward_config to the ad.
     */
    public static int getTemplateSign(AdData ad) {
        JSONObject config = config(ad, false);
        return config == null ? 0 : config.optInt("template_sign", 0);
    }

    /** 0 counts by the video's length; 1 and 2 count down on the client. */
    public static int getRewardFullTimeType(AdData ad) {
        JSONObject config = config(ad, false);
        return config == null ? 0 : config.optInt("reward_full_time_type", 0);
    }

    /** Milliseconds. */
    public static long getRewardTimeLimited(AdData ad) {
        // Returns 0 both when the block is missing and when the key is.
        JSONObject config = config(ad, false);
        return config == null ? 0 : config.optLong("reward_time_limited", 0);
    }

    public static void setRewardTimeLimited(AdData ad, long millis) {
        put(ad, "reward_time_limited", millis);
    }

    /** Seconds. */
    public static int getRewardFullPlayTime(AdData ad) {
        JSONObject config = config(ad, false);
        return config == null ? 0 : config.optInt("reward_full_play_time", 0);
    }

    /**
     * The int is widened to long by put.
     */
    public static void setRewardFullPlayTime(AdData ad, int seconds) {
        put(ad, "reward_full_play_time", seconds);
    }
}
