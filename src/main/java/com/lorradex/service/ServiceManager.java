package com.lorradex.service;

/** Looks services up by name through AutoService. */
public final class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();

    private ServiceManager() {
    }

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    /** Set by the host; null means no answer, and the SDK's own checks decide. */
    public volatile com.lorradex.storage.StoragePermission storagePermission;
    public volatile com.lorradex.permission.PermissionStatus permissionStatus;

    public com.lorradex.storage.StoragePermission getStoragePermission() {
        return storagePermission;
    }

    public com.lorradex.permission.PermissionStatus getPermissionStatus() {
        return permissionStatus;
    }

    public static Object getService(String name) {
        return AutoService.getService(name);
    }
}
