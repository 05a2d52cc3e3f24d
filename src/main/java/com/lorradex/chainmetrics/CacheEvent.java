/*
 * Immutable record of one cache-related event, later folded into a MetricsStore entry. Static
 * factories map a service Response, a TimingRecord or a CallResult onto one field set, using -1, 0
 * or empty strings where the source has no value, and cacheKey decides which events share an
 * entry.
 */
package com.lorradex.chainmetrics;

import com.lorradex.annotation.Metadata;
import com.lorradex.service.Response;
import com.lorradex.trace.CallResult;
import com.lorradex.trace.TimingRecord;

@Metadata(value = {0, 1, 613, 57})
public class CacheEvent {
    public final int currentVersion;
    public final long durationMs;
    public final int expectedVersion;
    public final String hitLevel;
    public final String kind;
    public final String key;
    public final int methodId;
    public final int reasonCode;
    public final String scene;
    public final boolean success;
    public final String traceToken;

    public CacheEvent(String kind, String scene, String key, String traceToken, String hitLevel, int methodId, long durationMs, boolean success, int expectedVersion, int currentVersion) {
        this(kind, scene, key, traceToken, hitLevel, 0, methodId, durationMs, success, expectedVersion, currentVersion);
    }

    public CacheEvent(String kind, String scene, String key, String traceToken, String hitLevel, int reasonCode, int methodId, long durationMs, boolean success, int expectedVersion, int currentVersion) {
        this.kind = kind;
        this.scene = scene;
        this.key = key;
        this.traceToken = traceToken;
        this.hitLevel = hitLevel;
        this.reasonCode = reasonCode;
        this.methodId = methodId;
        this.durationMs = durationMs;
        this.success = success;
        this.expectedVersion = expectedVersion;
        this.currentVersion = currentVersion;
    }

    // Parameters take key before scene, the reverse of the constructors. A null response yields -1
    // for both versions, which Entry.accumulate never counts as drift.
    public static CacheEvent fromCall(String kind, String key, String scene, Response response, boolean z) {
        return new CacheEvent(kind, scene, key, "", "", -1, 0L, z, response == null ? -1 : response.expectedVersion(), response != null ? response.currentVersion() : -1);
    }

    public static CacheEvent fromAcquire(TimingRecord timingRecord) {
        TimingRecord timingRecord2 = timingRecord;
        // name becomes scene, kind the key, category the trace token, label the hit level, and
        // statusCode and extra the expected and current versions.
        return new CacheEvent("acquire", timingRecord2.name, timingRecord2.kind, timingRecord2.category, timingRecord2.label, -1, timingRecord2.durationMillis, timingRecord2.success, timingRecord2.statusCode, timingRecord2.extra);
    }

    public static CacheEvent fromBridge(CallResult callResult) {
        CallResult callResult2 = callResult;
        // The call's code lands in methodId, not reasonCode; both versions are -1, so bridge
        // events never count as drift.
        return new CacheEvent("bridge", callResult2.name, callResult2.kind, callResult2.label, "", callResult2.code, callResult2.elapsedMillis, callResult2.success, -1, -1);
    }

    public static CacheEvent fromReuseMiss(String str, String str2, int i, Response response) {
        return new CacheEvent("reuse_miss", str2, str, "", "", i, -1, 0L, false, response == null ? -1 : response.expectedVersion(), response != null ? response.currentVersion() : -1);
    }

    public String cacheKey() {
        // Leaves out trace token, duration, success and versions, so events differing only there
        // merge; for example kind bridge, scene home, key k1, empty hit level, reason 0 and method
        // 7 give bridge#home#k1##0#7.
        return this.kind + "#" + this.scene + "#" + this.key + "#" + this.hitLevel + "#" + this.reasonCode + "#" + this.methodId;
    }
}
