/*
 * Decides from the app's force-drop JSON config whether dropping is forced. Dropping is forced
 * only when a config exists, the current time falls inside its window, and force_drop equals 1.
 */
package com.lorradex.throttle;

import com.lorradex.annotation.Metadata;
import com.lorradex.base.AppContext;

import org.json.JSONObject;

@Metadata(value = {0, 1, 1738, 36})
public class ForceDropPolicy {
    public static boolean isInTimeWindow() {
        long currentTime = System.currentTimeMillis();
        
        JSONObject policy = AppContext.getInstance().getForceDropConfig();
        
        if (policy == null) {
            return false;
        }
        
        // Missing start or end keys fall back to fixed bounds. Both ends of the window are
        // inclusive.
        long start = policy.optLong("start", 1707480000000L);
        long end = policy.optLong("end", 1707498000000L);
        
        return currentTime >= start && currentTime <= end;
    }
    
    public static boolean isForceDrop() {
        JSONObject policy = AppContext.getInstance().getForceDropConfig();
        
        if (policy == null) {
            return false;
        }
        
        if (!isInTimeWindow()) {
            return false;
        }
        
        // Any value other than 1 leaves dropping off, including an absent key, which is read as 0.
        int forceDrop = policy.optInt("force_drop", 0);
        return forceDrop == 1;
    }
}
