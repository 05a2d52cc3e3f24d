/*
 * Provides logging helpers: isDebug follows FeatureFlags, and description reduces a message to its
 * trimmed length and hash instead of its text.
 */
package com.lorradex.cache;

import com.lorradex.annotation.Metadata;

@Metadata(mv = {0, 1, 575, 59})
public final class LogHelper {
    public static boolean isDebug() {
        return FeatureFlags.isEnabled();
    }

    private static String toText(Object msg) {
        return msg == null ? "" : String.valueOf(msg);
    }

    public static void logWithCategory(int category, int level, String msg) {
        toText(msg);
    }

    public static void logWithLevel(int category, int level, String content) {
        toText(content);
    }

    public static void logMessage(int category, String msg) {
        description(msg);
    }

    // Null, empty or all-whitespace input gives an empty string; otherwise the text is trimmed
    // first, so "  ab " yields "len=2,hash=3105" from String.hashCode of "ab".
    public static String description(String message) {
        String text = message;
        if (text == null) return "";
        text = text.trim();
        if (text.isEmpty()) return "";
        return "len=" + text.length() + ",hash=" + text.hashCode();
    }
}
