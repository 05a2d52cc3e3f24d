package com.lorradex.storage;

/** The host's answer whether the SDK may use external storage. */
public interface StoragePermission {
    boolean isGranted();
}
