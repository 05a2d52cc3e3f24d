package com.lorradex.ad;

import com.lorradex.media.MediaInfo;

import org.json.JSONObject;

/** Reads an ad's video part and its length in seconds. */
public final class AdDuration {
    private AdDuration() {
    }

    public static MediaInfo getMediaInfo(AdData data) {
        JSONObject video = data == null ? null : data.json.optJSONObject("video");
        return video == null ? null : new MediaInfo(video);
    }

    /** 0 when the ad has no video. */
    public static double getVideoDuration(AdData data) {
        MediaInfo info = getMediaInfo(data);
        return info == null ? 0.0 : info.getVideoDuration();
    }
}
