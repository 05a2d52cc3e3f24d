package com.lorradex.player;

/** Length of a video in seconds. */
public class MediaDuration {
    public final double seconds;

    public MediaDuration(double seconds) {
        this.seconds = seconds;
    }

    public double getSeconds() {
        return seconds;
    }
}
