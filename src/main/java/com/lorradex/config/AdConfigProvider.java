package com.lorradex.config;

import com.lorradex.ads.MergeConfig;

/**
 * Holds the SDK's ad config: whether ad features run, and the request-merge config (mode 0 = off).
 */
public final class AdConfigProvider {
    private static volatile MergeConfig mergeConfig = new MergeConfig(0);

    private AdConfigProvider() {
    }

    // Nothing in the SDK turns its ad features off.
    public static boolean isEnabled() {
        return true;
    }

    public static MergeConfig getMergeConfig() {
        return mergeConfig;
    }

    public static void setMergeConfig(MergeConfig config) {
        mergeConfig = config == null ? new MergeConfig(0) : config;
    }
}
