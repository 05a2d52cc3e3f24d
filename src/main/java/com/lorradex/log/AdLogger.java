/*
 * Writes SDK messages to android.util.Log, at info level for log and error level for error and
 * logError. Each uses the caller's tag, or "AdSdk" when that tag is null or not given.
 */
package com.lorradex.log;

import android.util.Log;

/** SDK log sink; writes to android.util.Log under the given tag. */
public final class AdLogger {
    private static final String TAG = "AdSdk";

    private AdLogger() {
    }

    public static void log(String msg) {
        // String.valueOf turns a null message into the text "null" rather than passing null to
        // Log.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.i(tag == null ? TAG : tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag == null ? TAG : tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable throwable) {
        Log.e(tag == null ? TAG : tag, String.valueOf(msg), throwable);
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logError(String tag, String msg, Throwable throwable) {
        Log.e(tag == null ? TAG : tag, String.valueOf(msg), throwable);
    }
}
