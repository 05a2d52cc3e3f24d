/*
 * Sends messages to AdLogger only after enable() has switched the static flag on, which also sets
 * the level to 3; with a non-empty global tag, each call's tag is wrapped with it first.
 */
package com.lorradex.utils;

import android.text.TextUtils;

import com.lorradex.log.AdLogger;

public class Logger {
    public static boolean enabled = false;
    /**
     * Output passes only while level is at most 6, so both the default 4 and the 3 set by enable()
     * pass.
     */
    public static int level = 4;
    public static String tag = "";

    private static String joinArgs(Object... values) {
        if (values == null || values.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Object value : values) {
            if (value != null) {
                builder.append(value.toString());
            } else {
                builder.append(" null ");
            }
            // Every value, null included, is followed by one space, so joinArgs("a", null) gives
            // "a  null  ".
            builder.append(" ");
        }
        return builder.toString();
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void enable() {
        enabled = true;
        setLevel(3);
    }

    private static String prefixTag(String message) {
        // With tag "X" and message "Logger" this yields "[X]-[Logger] ", with the trailing space
        // from joinArgs.
        return TextUtils.isEmpty(tag) ? message : joinArgs("[" + tag + "]-[" + message + "]");
    }

    public static void log(String value) {
        if (!enabled) {
            return;
        }
        logTagged("Logger", value);
    }

    public static void logTagged(String tag, String value) {
        if (!enabled) {
            return;
        }
        if (value == null) {
            return;
        }
        if (level <= 6) {
            AdLogger.log(prefixTag(tag), value);
        }
    }

    public static void logError(String tag, String message, Throwable throwable) {
        if (!enabled) {
            return;
        }
        if (message == null && throwable == null) {
            return;
        }
        if (level <= 6) {
            AdLogger.logError(prefixTag(tag), message, throwable);
        }
    }
}
