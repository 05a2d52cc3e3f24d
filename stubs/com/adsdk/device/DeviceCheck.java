package com.adsdk.device;

import android.os.Build;

/** Stand-in for the dynamic-render engine's device check: the sensor-guided interactions need Android 7 or later. */
public final class DeviceCheck {

    private DeviceCheck() {
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
