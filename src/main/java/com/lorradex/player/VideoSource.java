package com.lorradex.player;

/** A video to play: its URL and its length. */
public class VideoSource {
    public final String url;
    public final MediaDuration mediaDuration;

    public VideoSource(String url, MediaDuration mediaDuration) {
        this.url = url;
        this.mediaDuration = mediaDuration;
    }

    public String getUrl() {
        return url;
    }

    public MediaDuration getMediaDuration() {
        return mediaDuration;
    }
}
