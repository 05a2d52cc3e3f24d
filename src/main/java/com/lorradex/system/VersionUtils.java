package com.lorradex.system;

import android.content.Context;
import android.os.Build;

/** The Android API level that runtime behaviour follows: the device's, capped by the app's target. */
public final class VersionUtils {
    public static int getSdkVersion(Context context) {
        int target = context == null ? Build.VERSION.SDK_INT : context.getApplicationInfo().targetSdkVersion;
        return Math.min(Build.VERSION.SDK_INT, target);
    }
}
