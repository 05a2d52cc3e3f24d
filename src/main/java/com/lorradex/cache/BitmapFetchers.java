package com.lorradex.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.lorradex.loader.BitmapFetcher;

/**
 * Memory caches of bitmaps: an LRU bounded by bytes, or a wrapper around a caller's cache.
 */
public final class BitmapFetchers {
    private BitmapFetchers() {
    }

    // A size of 0 or less keeps nothing.
    public static BitmapFetcher create(final int maxBytes) {
        return new BitmapFetcher() {
            private final LruCache<String, Bitmap> cache = maxBytes > 0 ? new LruCache<String, Bitmap>(maxBytes) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            } : null;

            @Override
            public Bitmap get(String key) {
                return this.cache == null || key == null ? null : this.cache.get(key);
            }

            @Override
            public void put(String key, Bitmap value) {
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

    // A recycled bitmap in the caller's cache counts as a miss.
    public static BitmapFetcher create(final BitmapFetcher delegate) {
        return new BitmapFetcher() {
            @Override
            public Bitmap get(String key) {
                Bitmap bitmap = delegate.get(key);
                return bitmap == null || bitmap.isRecycled() ? null : bitmap;
            }

            @Override
            public void put(String key, Bitmap value) {
                delegate.put(key, value);
            }

            @Override
            public void reset() {
                delegate.reset();
            }

            @Override
            public void setRatio(double ratio) {
                delegate.setRatio(ratio);
            }
        };
    }
}
