/*
 * Holds one feature switch, which isEnabled always reports as off.
 */
package com.lorradex.cache;

import com.lorradex.annotation.Metadata;

@Metadata(mv = {0, 1, 575, 45})
public final class FeatureFlags {
    public static boolean isEnabled() {
        return false;
    }
}
