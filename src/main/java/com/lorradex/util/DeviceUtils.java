package com.lorradex.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** Device state readers. */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** Battery level read from the sticky battery broadcast. */
    public static final class Battery {

        private Battery() {
        }

        // Level over scale, e.g. 0.5 at half charge; -1 when the level is not known.
        public static double getBatteryRatio(Context context) {
            if (context == null) {
                return -1;
            }
            Intent status = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (status == null) {
                return -1;
            }
            int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level < 0 || scale <= 0) {
                return -1;
            }
            return level / (double) scale;
        }
    }
}
