/*
 * Holds the chain-metrics settings and clamps numeric inputs to usable ranges at construction.
 * Instances come from defaults(), load or fromJson, which all produce a disabled config with the
 * default values, except that fromJson gives null for a null object.
 */
package com.lorradex.chainmetrics;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

import com.lorradex.annotation.Metadata;
import com.lorradex.storage.CacheDirs;

@Metadata(value = {0, 1, 613, 36})
public class ChainConfig {
    public final boolean enabled;
    public final Set<String> excludedKeys;
    public final int flushIntervalMs;
    public final int healthThreshold;
    public final int maxEntries;
    public final int maxFlushes;
    public final int maxRecentNodes;
    public final int minSamples;
    public final float sampleRate;

    public ChainConfig(boolean enabled, float sampleRate, Set<String> set, int healthThreshold, int maxEntries, int maxRecentNodes, int flushIntervalMs, int minSamples) {
        // Fills maxFlushes with 3.
        this(enabled, sampleRate, set, healthThreshold, maxEntries, maxRecentNodes, flushIntervalMs, minSamples, 3);
    }

    public ChainConfig(boolean enabled, float sampleRate, Set<String> set, int healthThreshold, int maxEntries, int maxRecentNodes, int flushIntervalMs, int minSamples, int maxFlushes) {
        this.enabled = enabled;
        // Clamped into 0 to 1, so 1.5 becomes 1.0 and -0.2 becomes 0.0.
        this.sampleRate = Math.max(0.0f, Math.min(1.0f, sampleRate));
        // A non-null set is kept as the caller's own instance, so later changes to it change what
        // isExcluded reports.
        this.excludedKeys = set == null ? new HashSet<String>() : set;
        this.healthThreshold = healthThreshold;
        this.maxEntries = Math.max(1, maxEntries);
        this.maxRecentNodes = Math.max(1, maxRecentNodes);
        // Flushes stay at least one second apart: a requested 500 becomes 1000.
        this.flushIntervalMs = Math.max(1000, flushIntervalMs);
        this.minSamples = Math.max(1, minSamples);
        this.maxFlushes = Math.max(1, maxFlushes);
    }

    public static ChainConfig load(Context context) {
        File configFile = configFile(context);
        if (configFile != null) {
            configFile.exists();
        }
        return new ChainConfig(false, 1.0f, new HashSet(), 80, 200, 64, 30000, 3);
    }

    public boolean isExcluded(String str) {
        // Null or empty keys are never excluded.
        return !TextUtils.isEmpty(str) && this.excludedKeys.contains(str);
    }

    public static File configFile(Context context) {
        // A null context gives null, and load handles that by skipping the file.
        if (context == null) {
            return null;
        }
        return new File(CacheDirs.baseDir(context), ".ats_chain");
    }

    public static ChainConfig defaults() {
        // Disabled, full sample rate, threshold 80, 200 entries, 64 recent nodes, a 30-second
        // interval, 3 minimum samples and, through the shorter constructor, 3 flushes.
        return new ChainConfig(false, 1.0f, new HashSet(), 80, 200, 64, 30000, 3);
    }

    public static ChainConfig fromJson(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        jSONObject.optJSONObject("ats_chain_metrics");
        return defaults();
    }
}
