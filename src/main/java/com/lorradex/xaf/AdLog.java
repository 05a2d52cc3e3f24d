/*
 * Static logging entry points in short-tag and long-name forms; every method discards its input,
 * and logException routes through logError with a fixed tag.
 */
package com.lorradex.xaf;

import com.lorradex.oeo.ClassInfo;

/**
 * Logging entry points; no output is written.
 */
@ClassInfo(value = {0, 1, 2381, 54})
public class AdLog {
    public static boolean enabled;

    public static void info(String msg) {
    }

    public static void debug(String msg) {
    }

    public static void warn(String msg) {
    }

    public static void error(String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void logError(String tag, String msg, Throwable throwable) {
        // Only the message is read and its value dropped, so the throwable must not be null or a
        // NullPointerException is thrown here.
        throwable.getMessage();
    }

    public static void logException(String tip, Throwable throwable) {
        logError("csj_log_error", tip, throwable);
    }

    public static void print(String msg) {
    }
}
