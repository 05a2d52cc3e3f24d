package com.lorradex.device;

import android.content.Context;

/** Screen facts of a device. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** Density and width of the context's display. */
    public static final class ScreenInfo {
        private ScreenInfo() {
        }

        public static float getDensity(Context context) {
            return context.getResources().getDisplayMetrics().density;
        }

        public static int getWidth(Context context) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
    }
}
