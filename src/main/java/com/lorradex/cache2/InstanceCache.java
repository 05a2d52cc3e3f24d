/*
 * Keeps one lazily built instance and a static label-to-HashMap map; getBucket creates and stores
 * an empty bucket on first request, so later calls for that label share one map.
 */
package com.lorradex.cache2;

import java.util.HashMap;
import java.util.Map;

public class InstanceCache {
    public static volatile InstanceCache instance = null;
    public static Map<String, Map<String, Object>> cache = new HashMap<>();

    private InstanceCache() {
    }

    public static InstanceCache getInstance() {
        if (instance != null) {
            return instance;
        }
        // The second null check inside the lock stops two threads that both saw null from each
        // building an instance.
        synchronized (InstanceCache.class) {
            if (instance == null) {
                instance = new InstanceCache();
                return instance;
            }
            InstanceCache instanceCache = instance;
            return instanceCache;
        }
    }

    // Returns the map stored under the label, creating an empty one if absent.
    public synchronized Map<String, Object> getBucket(String label) {
        Map<String, Object> bucket = cache.get(label);
        if (bucket != null) {
            return bucket;
        }
        bucket = new HashMap<>();
        cache.put(label, bucket);
        return bucket;
    }
}
