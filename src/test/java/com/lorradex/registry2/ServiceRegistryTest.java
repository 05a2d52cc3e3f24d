/*
 * Checks that ServiceRegistry.getInstance returns the same object on every call and that
 * getProvider returns whatever was written to its provider field, which is shared state on that
 * instance.
 */
package com.lorradex.registry2;

import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The one registry hands out the provider it holds. */
public class ServiceRegistryTest {
    @Test
    public void oneRegistryGivesItsProvider() {
        ServiceProvider provider = new ServiceProvider() {
        };
        ServiceRegistry.getInstance().provider = provider;
        assertSame(ServiceRegistry.getInstance(), ServiceRegistry.getInstance());
        assertSame(provider, ServiceRegistry.getInstance().getProvider());
    }
}
