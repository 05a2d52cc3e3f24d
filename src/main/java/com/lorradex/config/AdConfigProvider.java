package com.lorradex.config;

import com.lorradex.ads.MergeConfig;

/**
 * Holds the SDK's ad config: whether ad features run, and the request-merge config (mode 0 = off).
 */
public final class AdConfigProvider {
    private static volatile boolean enabled = true;
    private static volatile MergeConfig mergeConfig = new MergeConfig(0);

    private AdConfigProvider() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static MergeConfig getMergeConfig() {
        return mergeConfig;
    }

    public static void setMergeConfig(MergeConfig config) {
        mergeConfig = config == null ? new MergeConfig(0) : config;
    }
}
