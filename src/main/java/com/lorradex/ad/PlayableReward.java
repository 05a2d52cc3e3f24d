/*
 * Holds a playable reward type read from and written back to an ad's JSON under
 * "playable_reward_type". Its static helpers derive, from an AdData, the reward type to use and
 * whether its media is landscape. Both return 0 whenever their input is missing or unusable.
 */
package com.lorradex.ad;

import android.text.TextUtils;

import com.lorradex.base.AppContext;
import com.lorradex.media.MediaInfo;
import com.lorradex.annotation.Metadata;

import org.json.JSONException;
import org.json.JSONObject;

@Metadata(value = {0, 1, 163, 18})
public class PlayableReward {
    public int rewardType = 0;

    public PlayableReward(JSONObject json) {
        if (json == null) {
            return;
        }
        this.rewardType = json.optInt("playable_reward_type", 0);
    }

    // JSONException from put is swallowed, leaving the object without the key.
    public void putInto(JSONObject json) {
        try {
            json.put("playable_reward_type", this.rewardType);
        } catch (JSONException e) {
        }
    }

    // Only types 0 and 1 are accepted; type 1 is forced when no user id is set and the ad is not supported.
    public static int getRewardType(AdData adData) {
        // For example, a stored type of 2 returns 0, while a stored 0 with no user id and an
        // unsupported ad returns 1.
        PlayableReward config = getConfig(adData);
        if (config == null) {
            return 0;
        }
        int i = config.rewardType;
        if (i >= 0 && i <= 1) {
            if (TextUtils.isEmpty(AppContext.getInstance().getUserId()) && !AdPageHelper.isSupported(adData)) {
                return 1;
            }
            return config.rewardType;
        }
        return 0;
    }

    // Returns 1 when the "WxH" size string is wider than tall, otherwise 0.
    public static int isLandscape(AdData adData) {
        // "1920x1080" gives 1 and "720x1280" gives 0; a string without "x" splits into one part
        // and gives 0, and non-numeric parts throw NumberFormatException, which is caught and also
        // gives 0.
        MediaInfo mediaInfo = AdDuration.getMediaInfo(adData);
        String str = null;
        if (mediaInfo != null) {
            str = mediaInfo.getResolution();
        }
        try {
            if (!TextUtils.isEmpty(str)) {
                String[] split = str.split("x");
                if (split.length < 2) {
                    return 0;
                }
                return Integer.parseInt(split[0]) > Integer.parseInt(split[1]) ? 1 : 0;
            }
        } catch (Exception e) {
        }
        return 0;
    }

    private static PlayableReward getConfig(AdData adData) {
        if (adData == null) {
            return null;
        }
        return adData.getPlayableReward();
    }
}
