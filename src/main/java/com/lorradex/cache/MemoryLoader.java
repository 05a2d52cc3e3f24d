/*
 * Wraps an LruCache whose size unit is bytes, each subclass giving the byte count of its value
 * type; with no cache, get returns null and the other methods do nothing.
 */
package com.lorradex.cache;

import android.util.LruCache;

import com.lorradex.loader.Loader;

/**
 * A memory cache of loaded values: an LRU bounded by the values' byte sizes. A size of 0 or less
 * keeps nothing.
 */
abstract class MemoryLoader<V> implements Loader<String, V> {
    private final int maxBytes;
    private final LruCache<String, V> cache;

    MemoryLoader(int maxBytes) {
        this.maxBytes = maxBytes;
        this.cache = maxBytes > 0 ? new LruCache<String, V>(maxBytes) {
            @Override
            protected int sizeOf(String key, V value) {
                return byteCount(value);
            }
        } : null;
    }

    protected abstract int byteCount(V value);

    @Override
    public V get(String key) {
        // LruCache rejects null keys, so a null key is treated as a miss.
        return this.cache == null || key == null ? null : this.cache.get(key);
    }

    @Override
    public void put(String key, V value) {
        if (this.cache != null && key != null && value != null) {
            this.cache.put(key, value);
        }
    }

    @Override
    public void reset() {
        if (this.cache != null) {
            this.cache.evictAll();
        }
    }

    @Override
    public void setRatio(double ratio) {
        if (this.cache != null) {
            // Trims only, since the limit stays maxBytes and later puts can grow back; with
            // maxBytes 4000000 and ratio 0.25 it evicts down to 1000000, and a ratio of 1 or more
            // evicts nothing.
            this.cache.trimToSize((int) (this.maxBytes * ratio));
        }
    }
}
