package com.lorradex.video;

/** A video ad whose playback a download adapter may follow. */
public interface VideoAd {
    /** Caller-supplied receiver of the video's play position. */
    interface VideoDataListener {
    }
}
