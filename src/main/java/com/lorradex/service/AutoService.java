/*
 * Holds one process-wide service registry, built from ServiceIndex entries when getInstance is
 * first called, and offers static lookups plus a Function entry point that picks its action by
 * argument type. Every static lookup goes through getInstance, so any of them can trigger
 * construction. apply reports any Exception to the registry's event listener and returns null
 * instead of throwing.
 */
package com.lorradex.service;

import com.lorradex.registry2.ServiceProvider;
import com.lorradex.base.PreheatSwitch;
import com.lorradex.annotation.Metadata;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

@Metadata(value = {0, 1, 1261, 49})
public final class AutoService implements Function<Object, Object> {
    public static String TAG = "AutoService";
    // Volatile so that the unlocked first read in getInstance sees a fully built object that
    // another thread published.
    public static volatile AutoService instance;
    public int version = PreheatSwitch.version;
    public final ServiceRegistry registry = new ServiceRegistry();
    public boolean initialized;

    // Private, so instances come only from getInstance. If register throws, no instance is
    // assigned, and the next getInstance call tries again.
    private AutoService() {
        this.registry.register(ServiceIndex.getServiceEntries());
        this.initialized = true;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public int getVersion() {
        return this.version;
    }

    public Response getLoggerFor(String moduleName) {
        return this.registry.getResponses().get(moduleName);
    }

    public void flush() {
        this.registry.flush();
    }

    // Double-checked locking: once instance is set, the fast path returns without locking, and the
    // second null check inside the lock stops two racing threads from each building a registry.
    public static AutoService getInstance() {
        AutoService current = instance;
        if (current != null) {
            return current;
        }
        synchronized (AutoService.class) {
            if (instance == null) {
                System.currentTimeMillis();
                instance = new AutoService();
                System.currentTimeMillis();
            }
        }
        return instance;
    }

    public static ServiceProvider getModule(String m) {
        return getInstance().registry.getProvider(m);
    }

    public static <T> T getService(String key) {
        return getServiceWithFallback(key, null);
    }

    @Deprecated
    public void setServices(List<String> list) {
        this.registry.setServices(list);
    }

    // Tries lookupService with true as its third argument, and only when that yields null falls
    // back to loadService with the same key and fallback. The unchecked cast means a wrong type
    // fails at the caller's assignment, not here.
    public static <T> T getServiceWithFallback(String key, ServiceProvider fallback) {
        ServiceRegistry registry = getInstance().registry;
        T t = (T) registry.lookupService(key, fallback, true);
        if (t == null) {
            return (T) registry.loadService(key, fallback);
        }
        return t;
    }

    @Override // java.util.function.Function
    public Object apply(final Object m) {
        try {
            if (m == null) {
                // A null argument returns a read-only view of the registry's service map.
                return Collections.unmodifiableMap(this.registry.getServices());
            }
            // The Function check comes before the String and Integer checks. Any other non-null
            // object goes to dispatch.
            if (m instanceof Function) {
                this.registry.attach(this, (Function) m);
                return this.registry.dispatch(m);
            }
            if (m instanceof String) {
                // Passes false as the third lookup argument, unlike getServiceWithFallback, and
                // never falls back to loadService.
                return this.registry.lookupService(String.valueOf(m), null, false);
            }
            if (m instanceof Integer) {
                // The Integer's value is ignored: apply(7) returns the version, not entry 7.
                return Integer.valueOf(this.version);
            }
            return this.registry.dispatch(m);
        } catch (Exception e) {
            EventListener listener = this.registry.getEventListener();
            if (listener != null) {
                // The listener gets code 0 and the argument's class name followed by its string
                // form, or an empty string when the argument was null.
                listener.onErrorCode(0, m == null ? "" : m.getClass().getName() + ' ' + m, e);
            }
            return null;
        }
    }
}
