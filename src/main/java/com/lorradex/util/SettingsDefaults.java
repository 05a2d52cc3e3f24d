package com.lorradex.util;

/** Default value for a remote setting that is not set: empty text. */
public final class SettingsDefaults {
    private SettingsDefaults() {
    }

    public static String defaultValue() {
        return "";
    }
}
