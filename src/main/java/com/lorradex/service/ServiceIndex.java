/*
 * Lists the service names with the class each one maps to. ServiceRegistry.register takes this map
 * as entries and builds each service by reflection on its first lookup.
 */
package com.lorradex.service;

import java.util.LinkedHashMap;
import java.util.Map;

/** The services this package provides: lookup name → implementing class. */
public final class ServiceIndex {
    private ServiceIndex() {
    }

    public static Map<String, String> getServiceEntries() {
        // Each call returns a new map in insertion order.
        Map<String, String> entries = new LinkedHashMap<>();
        entries.put("crypto", CryptoProvider.class.getName());
        entries.put("device_info", DeviceInfoProvider.class.getName());
        entries.put("kv_cache", CacheProxy.class.getName());
        entries.put("sparse_store", SparseStore.class.getName());
        // This is a plain string rather than a class literal, so the class is first resolved by
        // Class.forName when the service is looked up.
        entries.put("local_img_loader", "com.lorradex.loader.ImageLoader");
        return entries;
    }
}
