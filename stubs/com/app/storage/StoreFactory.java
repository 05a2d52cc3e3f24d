// Stand-in for the host's namespaced store factory (com.app.storage.StoreFactory): in-memory stores.
package com.app.storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Opens one string store per namespace and name; what is put is read back for the process's life. */
public final class StoreFactory {
    private static final Map<String, Store> STORES = new ConcurrentHashMap<>();

    private StoreFactory() {
    }

    public static Store open(String namespace, String name) {
        return STORES.computeIfAbsent(namespace + "/" + name, k -> new Store());
    }

    /** A map of strings. */
    public static final class Store {
        private final Map<String, String> values = new ConcurrentHashMap<>();

        public String getString(String key, String defaultValue) {
            String value = values.get(key);
            return value != null ? value : defaultValue;
        }

        public void putString(String key, String value) {
            if (value == null) {
                values.remove(key);
            } else {
                values.put(key, value);
            }
        }
    }
}
