package com.lorradex.media;

import org.json.JSONObject;

/** The video part of an ad: resolution ("WxH") and duration in seconds. */
public class MediaInfo {
    public final JSONObject json;

    public MediaInfo(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public String getResolution() {
        return this.json.optString("resolution", null);
    }

    public double getVideoDuration() {
        return this.json.optDouble("video_duration", 0.0);
    }
}
