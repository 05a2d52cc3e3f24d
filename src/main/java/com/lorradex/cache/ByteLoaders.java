package com.lorradex.cache;

import android.util.LruCache;

import com.lorradex.loader.ByteLoader;

/**
 * Memory caches of fetched image bytes, an LRU bounded by bytes.
 */
public final class ByteLoaders {
    private ByteLoaders() {
    }

    // A size of 0 or less keeps nothing.
    public static ByteLoader create(final int maxBytes) {
        return new ByteLoader() {
            private final LruCache<String, byte[]> cache = maxBytes > 0 ? new LruCache<String, byte[]>(maxBytes) {
                @Override
                protected int sizeOf(String key, byte[] value) {
                    return value.length;
                }
            } : null;

            @Override
            public byte[] get(String key) {
                return this.cache == null || key == null ? null : this.cache.get(key);
            }

            @Override
            public void put(String key, byte[] value) {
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
                    this.cache.trimToSize((int) (maxBytes * ratio));
                }
            }
        };
    }
}
