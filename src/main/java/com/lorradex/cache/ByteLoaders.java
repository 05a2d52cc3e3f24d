package com.lorradex.cache;

import com.lorradex.loader.ByteLoader;

/**
 * Memory caches of fetched image bytes, an LRU bounded by bytes.
 */
public final class ByteLoaders {
    private ByteLoaders() {
    }

    private static final class Memory extends MemoryLoader<byte[]> implements ByteLoader {
        Memory(int maxBytes) {
            super(maxBytes);
        }

        @Override
        protected int byteCount(byte[] value) {
            return value.length;
        }
    }

    // A size of 0 or less keeps nothing.
    public static ByteLoader create(int maxBytes) {
        return new Memory(maxBytes);
    }
}
