package com.lorradex.loader;

/**
 * Transfer figures of a load: bytes in all, the offset it started at, and how many reads it took.
 */
public interface RemoteStats {
    long getSize();

    long getOffset();

    long getCount();
}
