/*
 * Aggregates CacheEvents into per-key Entry counters kept in insertion order and serializes them
 * for the flusher. admit routes each event to the entry named by its cacheKey, creating one while
 * there is room; snapshot renders every entry with a HealthScorer and clear empties the map.
 * Public methods lock on the store, and evict runs only inside setConfig's lock.
 */
package com.lorradex.chainmetrics;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lorradex.annotation.Metadata;

@Metadata(value = {0, 1, 613, 45})
public class MetricsStore {
    // The default LinkedHashMap keeps insertion order, and existing keys are never re-put, so the
    // first key is always the oldest entry.
    public final LinkedHashMap<String, Entry> entries = new LinkedHashMap<>();
    public ChainConfig config;

    @Metadata(value = {0, 1, 613, 855})
    public static final class Admission {
        public final boolean accepted;
        public final Entry entry;

        public Admission(boolean z, Entry entry2) {
            this.accepted = z;
            this.entry = entry2;
        }
    }

    @Metadata(value = {0, 1, 613, 211})
    public static class Entry {
        public final String category;
        public final int reason;
        public String traceToken;
        public final int methodId;
        public final String hitLevel;
        public int successCount;
        public int failureCount;
        public int versionDriftCount;
        public int missingNodeCount;
        public long durationMs;
        public int totalCount;
        public final String scene;
        public final String key;

        // Copies the fields that form the cache key; counters start at zero and traceToken stays
        // null until accumulate.
        public Entry(CacheEvent cacheEvent) {
            this.category = cacheEvent.kind;
            this.scene = cacheEvent.scene;
            this.key = cacheEvent.key;
            this.hitLevel = cacheEvent.hitLevel;
            this.reason = cacheEvent.reasonCode;
            this.methodId = cacheEvent.methodId;
        }

        public void accumulate(CacheEvent cacheEvent) {
            this.totalCount++;
            if (cacheEvent.success) {
                this.successCount++;
            } else {
                this.failureCount++;
            }
            // Counts drift only when expectedVersion is known and the current version is newer;
            // expected 3 with current 5 counts, while expected -1 never does.
            if (cacheEvent.currentVersion > cacheEvent.expectedVersion && cacheEvent.expectedVersion >= 0) {
                this.versionDriftCount++;
            }
            if ("miss".equals(cacheEvent.hitLevel) || "remote_fallback".equals(cacheEvent.hitLevel)) {
                this.missingNodeCount++;
            }
            // The entry reports the token of the most recent event that had one.
            if (cacheEvent.traceToken != null) {
                this.traceToken = cacheEvent.traceToken;
            }
            // Negative durations contribute 0, so the total never drops.
            this.durationMs += Math.max(0, cacheEvent.durationMs);
        }

        public JSONObject toJson(HealthScorer healthScorer) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("category", this.category);
                jSONObject.put("scene", this.scene);
                jSONObject.put("key", this.key);
                jSONObject.put("hit_level", this.hitLevel);
                jSONObject.put("reason", this.reason);
                jSONObject.put("method_id", this.methodId);
                // org.json drops a key put with a null value, so a token that was never set leaves
                // trace_token out.
                jSONObject.put("trace_token", this.traceToken);
                jSONObject.put("total_count", this.totalCount);
                jSONObject.put("success_count", this.successCount);
                jSONObject.put("failure_count", this.failureCount);
                jSONObject.put("version_drift_count", this.versionDriftCount);
                jSONObject.put("missing_node_count", this.missingNodeCount);
                jSONObject.put("duration_ms", this.durationMs);
                jSONObject.put("health_score", healthScorer.score(this));
            } catch (JSONException unused) {
            }
            return jSONObject;
        }
    }

    public MetricsStore(ChainConfig chainConfig) {
        this.config = chainConfig;
    }

    public synchronized void setConfig(ChainConfig chainConfig) {
        this.config = chainConfig == null ? ChainConfig.defaults() : chainConfig;
        // A smaller maxEntries takes effect at once by discarding the oldest entries.
        evict();
    }

    public synchronized Admission admit(CacheEvent cacheEvent) {
        if (cacheEvent == null) {
            return new Admission(false, null);
        }
        if (!this.config.enabled || this.config.isExcluded(cacheEvent.key)) {
            return new Admission(false, null);
        }
        // The capacity check applies only to new keys, so existing entries keep accumulating when
        // the store is full; with maxEntries 200 and 200 keys held, a new key is dropped with
        // accepted true.
        if (!this.entries.containsKey(cacheEvent.cacheKey()) && this.entries.size() >= this.config.maxEntries) {
            return new Admission(true, null);
        }
        Entry entry = this.entries.get(cacheEvent.cacheKey());
        if (entry == null) {
            entry = new Entry(cacheEvent);
            this.entries.put(cacheEvent.cacheKey(), entry);
        }
        entry.accumulate(cacheEvent);
        return new Admission(false, entry);
    }

    public synchronized JSONObject snapshot(HealthScorer healthScorer, String str) {
        JSONObject jSONObject;
        JSONObject jSONObject2 = new JSONObject();
        JSONArray jSONArray = new JSONArray();
        try {
            jSONObject2.put("reason", str);
            // entry_count comes from the map size and matches the number of entries serialized
            // below.
            jSONObject2.put("entry_count", this.entries.size());
            for (Entry entry : this.entries.values()) {
                JSONObject json = entry.toJson(healthScorer);
                if (json != null) {
                    jSONArray.put(json);
                }
            }
            jSONObject2.put("entries", jSONArray);
            jSONObject = jSONObject2;
        } catch (JSONException unused) {
            jSONObject = jSONObject2;
        }
        return jSONObject;
    }

    public synchronized void clear() {
        this.entries.clear();
    }

    // Drops the oldest entries until the store fits the configured limit.
    private void evict() {
        // For example, lowering maxEntries to 150 with 180 entries removes the 30 inserted first.
        while (this.entries.size() > this.config.maxEntries) {
            Iterator<String> it = this.entries.keySet().iterator();
            if (!it.hasNext()) {
                return;
            }
            it.next();
            it.remove();
        }
    }

    public boolean hasEntries() {
        boolean z;
        synchronized (this) {
            z = !this.entries.isEmpty();
        }
        return z;
    }
}
