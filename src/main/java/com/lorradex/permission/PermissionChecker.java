/*
 * A shared instance that asks the system, through the given context, whether the app holds a
 * permission.
 */
package com.lorradex.permission;

import android.content.Context;
import android.content.pm.PackageManager;

/** Asks the system whether the app holds a permission. */
public final class PermissionChecker {
    private static final PermissionChecker INSTANCE = new PermissionChecker();

    public static PermissionChecker getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(Context context, String permission) {
        // A null context or a null permission counts as not granted instead of throwing.
        return context != null && permission != null
                && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
