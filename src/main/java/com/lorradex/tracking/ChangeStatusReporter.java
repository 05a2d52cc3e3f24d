/*
 * Records integer status flags for reporting on a target AdData, each under its own key in the
 * JSON built from the ad's report extra. Every setter goes through putStatus, so nothing is
 * written until setTarget has supplied a non-null ad. Boolean flags are stored as 1 or 0.
 */
package com.lorradex.tracking;

import com.lorradex.ad.AdData;
import com.lorradex.annotation.Metadata;
import com.lorradex.userinteract.JsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

@Metadata(version = {0, 1, 854, 57})
public class ChangeStatusReporter {
    public AdData adData;

    public void setTarget(AdData adData) {
        this.adData = adData;
    }

    public void setRealChangeType(int resultValue) {
        putStatus("real_change_type", resultValue);
    }

    public void setConfigChangeType(int resultValue) {
        putStatus("config_change_type", resultValue);
    }

    public void setPredictInEndcard(boolean success) {
        putStatus("predict_in_endcard", success ? 1 : 0);
    }

    public void setAbStyle(boolean is_ab_style) {
        putStatus("is_ab_style", is_ab_style ? 1 : 0);
    }

    private void putStatus(String key, int value) {
        // The field is read once into a local, and the null check and later use work on that copy.
        AdData adData = this.adData;
        if (adData != null) {
            // When JsonBuilder.build returns null, the value is dropped.
            JSONObject build = JsonBuilder.build(adData.getReportExtra());
            if (build != null) {
                try {
                    // A JSONException from put is swallowed, so the setter returns with no effect.
                    build.put(key, value);
                } catch (JSONException unused) {
                }
            }
        }
    }

    public void setJumpDestType(int resultValue) {
        putStatus("jump_dest_type", resultValue);
    }

    public void setVideoCountdownStatus(int resultValue) {
        putStatus("video_countdown_status", resultValue);
    }

    public void setBusinessNotifyStatus(int resultValue) {
        putStatus("business_notify_status", resultValue);
    }
}
