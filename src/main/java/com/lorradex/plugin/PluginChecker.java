/*
 * Looks up a package through the PackageManager of the SDK's context. isIntegrated reports whether
 * the package is installed, and isInitialized whether its application is enabled. Both give false
 * for a null name, a missing context or an unknown package.
 */
package com.lorradex.plugin;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lorradex.base.AppContext;

/** Tells whether a plugin package is installed on the device and whether it is enabled. */
public final class PluginChecker {

    private PluginChecker() {
    }

    public static boolean isIntegrated(String packageName) {
        Context context = AppContext.getContext();
        if (context == null || packageName == null) {
            return false;
        }
        try {
            // Only whether the lookup succeeds matters; flags 0 asks for no extra detail.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInitialized(String packageName) {
        Context context = AppContext.getContext();
        if (context == null || packageName == null) {
            return false;
        }
        try {
            // enabled is false when the whole application has been disabled.
            return context.getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
