/*
 * Holds one recorded ad together with the time it was recorded and the time it was last marked
 * active, where zero means never marked. From those two times it decides whether the session has
 * expired and whether it was running at a given moment. toJson copies six identifying fields of
 * the ad for reporting.
 */
package com.lorradex.adsession;

import com.lorradex.ad.AdInfo;
import com.lorradex.annotation.Metadata;
import com.lorradex.config.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

@Metadata(value = {0, 1, 126, 36})
public final class AdSession {
    public long lastActiveTime;
    public final AdInfo ad;
    public final long createdTime;

    public AdInfo getAd() {
        return this.ad;
    }

    // Only sessions marked active at least once can expire. The timeout is read from AppConfig on
    // each call, so changing it affects sessions already cached.
    public boolean isExpired(long now) {
        long lastActive = this.lastActiveTime;
        return lastActive > 0L && now - lastActive > AppConfig.getInstance().getSessionTimeout();
    }

    public void setLastActiveTime(long time) {
        this.lastActiveTime = time;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ad_session", this.ad.getAdSession());
        json.put("req_id", this.ad.getRequestId());
        json.put("rit", this.ad.getRit());
        json.put("creative_id", this.ad.getCreativeId());
        json.put("ad_id", this.ad.getAdId());
        json.put("ad_slot_type", this.ad.getAdSlotType());
        return json;
    }

    // Example: with lastActive 10000, a snapshot at 14000 is valid with the buffer (14000 <=
    // 15000) and invalid without it. A session never marked active is valid at any time from
    // createdTime on.
    public boolean isValidAt(long snapshotTime, boolean hasBuffer) {
        if (snapshotTime < this.createdTime) {
            return false;
        }
        long lastActive = this.lastActiveTime;
        if (lastActive <= 0L) {
            return true;
        }
        // With a buffer the session still counts for 5 seconds after its last activity
        if (hasBuffer) {
            if (snapshotTime <= lastActive + 5000L) {
                return true;
            }
            return false;
        } else if (snapshotTime <= lastActive) {
            return true;
        } else {
            return false;
        }
    }

    public AdSession(AdInfo ad, long createdTime) {
        this.ad = ad;
        this.createdTime = createdTime;
    }
}
