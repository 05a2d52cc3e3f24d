package com.lorradex.parser;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Parses a dimension to pixels: "12px" as is, "12sp" by the font scale, "12dp" or a bare "12" by the density; 0 when unparsable. */
public final class DimenParser {

    private DimenParser() {
    }

    public static float parse(Context context, String value) {
        if (value == null) {
            return 0;
        }
        String text = value.trim();
        DisplayMetrics metrics = context == null ? Resources.getSystem().getDisplayMetrics() : context.getResources().getDisplayMetrics();
        float scale = metrics.density;
        if (text.endsWith("px")) {
            scale = 1;
            text = text.substring(0, text.length() - 2);
        } else if (text.endsWith("sp")) {
            scale = metrics.scaledDensity;
            text = text.substring(0, text.length() - 2);
        } else if (text.endsWith("dp")) {
            text = text.substring(0, text.length() - 2);
        }
        try {
            return Float.parseFloat(text.trim()) * scale;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
