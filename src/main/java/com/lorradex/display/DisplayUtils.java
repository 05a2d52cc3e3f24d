/*
 * Reads screen width and converts pixels to dp from the context's display metrics, with a fallback
 * when there is no context.
 */
package com.lorradex.display;

import android.content.Context;

/**
 * Screen size and px/dp conversion from a context's display metrics.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int getScreenWidth(Context context) {
        // A null context gives a width of 0.
        return context == null ? 0 : context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int pxToDp(Context context, int px) {
        if (context == null) {
            return px;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // A density of 0 or less counts as 1; for example 100 px at density 2.75 rounds 36.36 to
        // 36.
        return Math.round(px / (density <= 0 ? 1F : density));
    }
}
