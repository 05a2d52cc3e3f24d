package com.lorradex.util;

/** Receives the outcome of PermissionUtils.requestPermissions. */
public interface ITTPermissionCallback {
    void onGranted();

    void onDenied(String permission);
}
