/*
 * Holds one lazily created registry and its volatile provider reference.
 */
package com.lorradex.registry2;

import com.lorradex.annotation.Metadata;

@Metadata(version = {0, 1, 1383, 36})
public final class ServiceRegistry {
    public volatile ServiceProvider provider;
    public static volatile ServiceRegistry instance;

    private ServiceRegistry() {}

    public static ServiceRegistry getInstance() {
        // Double-checked locking: the second check inside the lock stops two threads from both
        // creating an instance.
        if (instance == null) {
            synchronized (ServiceRegistry.class) {
                if (instance == null) {
                    instance = new ServiceRegistry();
                }
            }
        }
        return instance;
    }

    public ServiceProvider getProvider() {
        return provider;
    }
}
