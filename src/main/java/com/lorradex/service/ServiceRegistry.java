package com.lorradex.service;

import android.util.SparseArray;

import com.lorradex.base.PreheatSwitch;
import com.lorradex.registry2.ServiceProvider;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Services by name: entries name a class that is made on first lookup; made or registered
 * instances are kept. Coded requests (SparseArray, code at key 0): 1 looks up the name at key 1,
 * 2 registers the service at key 2 under the name at key 1.
 */
public class ServiceRegistry {
    private final Map<String, String> entries = new ConcurrentHashMap<>();
    private final Map<String, Object> services = new ConcurrentHashMap<>();
    private final Map<String, Response> responses = new ConcurrentHashMap<>();
    private volatile EventListener eventListener;
    private volatile Object owner;
    private volatile Function peer;

    public void register(Map<String, String> serviceEntries) {
        if (serviceEntries != null) {
            this.entries.putAll(serviceEntries);
        }
    }

    public void register(String name, Object service) {
        this.services.put(name, service);
    }

    /** Each entry is a class name, looked up under its simple name. */
    public void setServices(List<String> classNames) {
        for (String className : classNames) {
            this.entries.put(className.substring(className.lastIndexOf('.') + 1), className);
        }
    }

    public Map<String, Object> getServices() {
        return this.services;
    }

    public Map<String, Response> getResponses() {
        return this.responses;
    }

    public EventListener getEventListener() {
        return this.eventListener;
    }

    public void setEventListener(EventListener listener) {
        this.eventListener = listener;
    }

    /** Drops made instances and their responses; entries stay, so the next lookup makes anew. */
    public void flush() {
        this.services.clear();
        this.responses.clear();
    }

    public ServiceProvider getProvider(String name) {
        Object service = lookupService(name, null, true);
        return service instanceof ServiceProvider ? (ServiceProvider) service : null;
    }

    /** The kept service, or with create the one made from its entry; null if neither. */
    public Object lookupService(String key, ServiceProvider fallback, boolean create) {
        if (key == null) {
            return null;
        }
        Object service = this.services.get(key);
        if (service != null || !create) {
            return service;
        }
        String className = this.entries.get(key);
        if (className == null) {
            return null;
        }
        synchronized (this) {
            service = this.services.get(key);
            if (service != null) {
                return service;
            }
            try {
                service = Class.forName(className).getDeclaredConstructor().newInstance();
                this.services.put(key, service);
                this.responses.put(key, new Response(0, this.services.size(), PreheatSwitch.version, PreheatSwitch.version));
                return service;
            } catch (Exception e) {
                this.responses.put(key, new Response(-1, this.services.size(), PreheatSwitch.version, PreheatSwitch.version));
                EventListener listener = this.eventListener;
                if (listener != null) {
                    listener.onException(key, e);
                }
                return null;
            }
        }
    }

    /** The fallback provides the service: a Function is applied to the key, else it is the service. */
    public Object loadService(String key, ServiceProvider fallback) {
        if (fallback == null) {
            return null;
        }
        Object service = fallback instanceof Function ? ((Function) fallback).apply(key) : fallback;
        if (service != null && key != null) {
            this.services.put(key, service);
        }
        return service;
    }

    public void attach(Object owner, Function peer) {
        this.owner = owner;
        this.peer = peer;
    }

    /** The attached peer gets the owner back; coded requests are answered; other input throws. */
    public Object dispatch(Object m) {
        if (m != null && m == this.peer) {
            return this.owner;
        }
        if (m instanceof SparseArray) {
            SparseArray args = (SparseArray) m;
            int code = ((Integer) args.get(0)).intValue();
            if (code == 1) {
                return lookupService((String) args.get(1), null, true);
            }
            if (code == 2) {
                register((String) args.get(1), args.get(2));
                return null;
            }
            return null;
        }
        throw new IllegalArgumentException("unsupported request " + m);
    }
}
