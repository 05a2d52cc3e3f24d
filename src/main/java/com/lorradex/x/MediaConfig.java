/*
 * Holds four process-wide integer limits (splash, reward, brand, other) and one update callback in
 * static fields, so every caller shares one copy. parse overwrites the limits from a JSON object,
 * notifyCallback tells a listener registered through setCallback about an update, and the getters
 * read the current values.
 */
package com.lorradex.x;

import android.content.Context;

import com.lorradex.oeo.ClassInfo;
import com.lorradex.utils.Logger;
import com.lorradex.zw.MediaCallback;

import org.json.JSONObject;

@ClassInfo(value = {0, 1, 312, 36})
public class MediaConfig {
    public static int splashLimit = 10;
    public static MediaCallback callback;
    public static int otherLimit = 10;
    public static int brandLimit = 10;
    public static int rewardLimit = 10;

    public static void init(Context context) {
    }

    // A null object leaves every limit unchanged; a missing key yields 10, a negative value is
    // reset to 10 and zero is kept, so {"splash":-3,"reward":0} gives splash 10, reward 0, brand
    // 10, other 10.
    public static void parse(JSONObject object) {
        if (object == null) {
            return;
        }
        try {
            splashLimit = object.optInt("splash", 10);
            rewardLimit = object.optInt("reward", 10);
            brandLimit = object.optInt("brand", 10);
            int other = otherLimit = object.optInt("other", 10);
            // negative values fall back to the default
            if (splashLimit < 0) {
                splashLimit = 10;
            }
            if (rewardLimit < 0) {
                rewardLimit = 10;
            }
            if (brandLimit < 0) {
                brandLimit = 10;
            }
            if (other < 0) {
                otherLimit = 10;
            }
        } catch (Throwable e) {
            // Any Throwable is logged under "MediaConfig" instead of propagating, and limits
            // assigned before the failure keep their new values.
            Logger.logTagged("MediaConfig", e.getMessage());
        }
    }

    public static void setCallback(MediaCallback callback) {
        MediaConfig.callback = callback;
    }

    public static void notifyCallback() {
        // The static is read once into a local so the null check and the call use the same
        // reference even if setCallback runs in between.
        MediaCallback callback = MediaConfig.callback;
        if (callback != null) {
            callback.onUpdate();
        }
    }

    public static int getOtherLimit() {
        return otherLimit;
    }

    public static int getBrandLimit() {
        return brandLimit;
    }

    public static int getRewardLimit() {
        return rewardLimit;
    }

    public static int getSplashLimit() {
        return splashLimit;
    }

    public MediaConfig() {
        super();
    }
}
