/*
 * Subclasses supply a name, pack name, business-object factory and ready and blocked handling,
 * while the static getModule keeps each subclass's single instance in a map keyed by class.
 */
package com.lorradex.business;

import com.lorradex.api.MainBizApi;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** A named business module; one instance per module class, made on first use. */
public abstract class BusinessModule {
    private static final Map<Class<?>, BusinessModule> MODULES = new HashMap<>();

    /**
     * Volatile, so a setForeground on one thread is seen by readers on other threads.
     */
    public volatile boolean foreground;

    /**
     * Synchronized, so two threads asking for one class at once still share an instance; the class
     * needs a no-argument constructor that reflection can reach.
     */
    public static synchronized <T extends BusinessModule> T getModule(Class<T> type) {
        BusinessModule module = MODULES.get(type);
        if (module == null) {
            try {
                module = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // Nothing is stored on failure, so the next call for this class tries again.
                throw new IllegalStateException("cannot create module " + type.getName(), e);
            }
            MODULES.put(type, module);
        }
        return type.cast(module);
    }

    public abstract String getName();

    public abstract String getPackName();

    public abstract Object buildBusiness(JSONObject object, MainBizApi api);

    public abstract void setReady(boolean isLoaded);

    public abstract void markBlocked();

    public void setForeground(boolean isForeground) {
        this.foreground = isForeground;
    }
}
