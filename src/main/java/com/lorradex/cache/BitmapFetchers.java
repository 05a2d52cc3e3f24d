package com.lorradex.cache;

import android.graphics.Bitmap;

import com.lorradex.loader.BitmapFetcher;

/**
 * Memory caches of bitmaps: an LRU bounded by bytes, or a wrapper around a caller's cache.
 */
public final class BitmapFetchers {
    private BitmapFetchers() {
    }

    private static final class Memory extends MemoryLoader<Bitmap> implements BitmapFetcher {
        Memory(int maxBytes) {
            super(maxBytes);
        }

        @Override
        protected int byteCount(Bitmap value) {
            return value.getByteCount();
        }
    }

    // A size of 0 or less keeps nothing.
    public static BitmapFetcher create(int maxBytes) {
        return new Memory(maxBytes);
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
