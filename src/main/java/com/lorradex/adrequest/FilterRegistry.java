/*
 * Maps String request keys to weakly held RequestFilter instances. DropInterceptor and
 * AdRequestManager.fillAd look filters up and remove them. Keys that are not Strings are ignored
 * by every method.
 */
package com.lorradex.adrequest;

import com.lorradex.annotation.Metadata;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

@Metadata(data = {0, 1, 2, 54})
public final class FilterRegistry {
    public static final ConcurrentHashMap<String, WeakReference<RequestFilter>> filters
            = new ConcurrentHashMap<String, WeakReference<RequestFilter>>();

    // A second registration under the same key replaces the first.
    public static void register(Object key, RequestFilter filter) {
        if (key instanceof String && filter != null) {
            filters.put((String) key, new WeakReference<RequestFilter>(filter));
        }
    }

    public static RequestFilter find(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        String requestKey = (String) key;
        WeakReference<RequestFilter> ref = filters.get(requestKey);
        if (ref == null) {
            return null;
        }
        RequestFilter filter = ref.get();
        // The entry is pruned once its filter has been collected, and null is returned.
        if (filter == null) {
            filters.remove(requestKey);
        }
        return filter;
    }

    public static void unregister(Object key) {
        if (!(key instanceof String)) {
            return;
        }
        filters.remove(key);
    }
}
