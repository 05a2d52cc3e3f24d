package com.lorradex.cache;

/**
 * The global switch for merging ad requests by a merge key.
 */
public final class AdConfig {
    private static volatile boolean mergeEnabled;

    private AdConfig() {
    }

    public static boolean isMergeEnabled() {
        return mergeEnabled;
    }

    public static void setMergeEnabled(boolean enabled) {
        mergeEnabled = enabled;
    }
}
