package com.lorradex.parser;

import android.graphics.Color;

/** Parses a colour such as "#RRGGBB" or "#AARRGGBB", giving the default when it is not one. */
public final class ColorParser {

    private ColorParser() {
    }

    public static int parse(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Color.parseColor(value.trim());
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }
}
