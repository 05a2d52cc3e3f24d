package com.lorradex.track;

import com.lorradex.log.AdLogger;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the merged fills that were loaded and logs each one.
 */
public final class Tracker {
    private static final AtomicInteger LOADED = new AtomicInteger();

    private Tracker() {
    }

    public static void onLoaded() {
        AdLogger.log("Tracker", "merged fill loaded: " + LOADED.incrementAndGet());
    }
}
