package com.lorradex.permission;

/** The host's answer whether a permission the SDK checks is granted. */
public interface PermissionStatus {
    boolean isGranted();
}
