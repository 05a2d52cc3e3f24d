/*
 * Builds RequestInfo values for image cache settings and keeps one process-wide default.
 * getDefault creates a default under the temp directory unless setDefault has already supplied
 * one. create fixes the memory size at the time it is called.
 */
package com.lorradex.settings;

import com.lorradex.loader.RequestInfo;

import java.io.File;

/**
 * Cache settings for a directory, in RequestInfo's terms: getFile is the cache directory,
 * getPriority the memory-cache bytes and getRetryCount the disk-cache bytes.
 */
public final class DefaultRequestInfo {
    /**
     * This is 50 MiB, or 52,428,800 bytes.
     */
    private static final int DISK_BYTES = 50 * 1024 * 1024;
    private static volatile RequestInfo defaultInfo;

    private DefaultRequestInfo() {
    }

    // Until one is set, the default caches under the temp directory.
    public static RequestInfo getDefault() {
        // The field is read once into a local, so a concurrent setDefault cannot change it between
        // the null check and the return. Two racing first calls may each build an equal object,
        // and the last one written is kept.
        RequestInfo info = defaultInfo;
        if (info == null) {
            info = create(new File(System.getProperty("java.io.tmpdir"), "lorradex-images"));
            defaultInfo = info;
        }
        return info;
    }

    public static void setDefault(RequestInfo info) {
        defaultInfo = info;
    }

    public static RequestInfo create(final File directory) {
        // The memory size is one eighth of the maximum heap, capped to int. For example, a 256 MiB
        // heap gives 33,554,432 bytes.
        final int memoryBytes = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE);
        return new RequestInfo() {
            @Override
            public long getDuration() {
                return 0;
            }

            @Override
            public File getFile() {
                return directory;
            }

            @Override
            public int getPriority() {
                return memoryBytes;
            }

            @Override
            public int getRetryCount() {
                return DISK_BYTES;
            }

            @Override
            public boolean isCacheEnabled() {
                // Memory caching is on only when the computed size is positive.
                return memoryBytes > 0;
            }

            @Override
            public boolean isDebug() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public boolean isPaused() {
                return false;
            }
        };
    }
}
