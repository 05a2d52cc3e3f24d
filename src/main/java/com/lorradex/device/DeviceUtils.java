/*
 * Reads display density and width, and the battery charge in percent, from a given context.
 */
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

    /** Battery charge of the device. */
    public static final class Battery {
        private Battery() {
        }

        /** Charge in percent, -1 when unknown. */
        public static int getBatteryRatio(Context context) {
            // With a null receiver this registers nothing and only returns the last sticky battery
            // broadcast, or null.
            android.content.Intent intent = context.registerReceiver(null,
                    new android.content.IntentFilter(android.content.Intent.ACTION_BATTERY_CHANGED));
            int level = intent == null ? -1 : intent.getIntExtra(android.os.BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent == null ? -1 : intent.getIntExtra(android.os.BatteryManager.EXTRA_SCALE, -1);
            // Example: level 45 of scale 50 gives 45 * 100 / 50 = 90 percent.
            return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
        }
    }
}
