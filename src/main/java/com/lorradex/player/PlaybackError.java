package com.lorradex.player;

/** An error a player reports, with its code; 100 stops a multi-video timeline at once. */
public class PlaybackError {
    public final int code;
    public final String message;

    public PlaybackError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }
}
