package com.lorradex.service;

/** Looks services up by name through AutoService. */
public final class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();

    private ServiceManager() {
    }

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public static Object getService(String name) {
        return AutoService.getService(name);
    }
}
