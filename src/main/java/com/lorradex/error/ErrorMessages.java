package com.lorradex.error;

/**
 * Standard text for the SDK's ad-load error codes.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    /**
     * Maps a known code to a fixed text; any other code, for example 42, becomes "error code 42".
     */
    public static String getMessage(int code) {
        switch (code) {
            case -1: return "parse fail";
            case -8: return "request dropped by interceptor";
            case -15: return "network error";
            case -18: return "ready queue max count exceeded";
            case -20: return "dropped: matched a queued request";
            case 601: return "request failed";
            case 602: return "network exception";
            case 20001: return "no ad: not enough materials";
            default: return "error code " + code;
        }
    }

    /**
     * Another name for getMessage that gives the same text.
     */
    public static String message(int code) {
        return getMessage(code);
    }
}
