/*
 * Builds single-entry report JSON from a MetricsStore entry using its own HealthScorer, and trims
 * oversized event JSON down to identifying fields. buildEvent and trimEvent are independent;
 * trimEvent works on any object with the same field names.
 */
package com.lorradex.chainmetrics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lorradex.annotation.Metadata;

@Metadata(value = {0, 1, 613, 47})
public class ReportBuilder {
    public final HealthScorer scorer = new HealthScorer();

    public Report buildEvent(String str, String str2, MetricsStore.Entry entry) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("scene", str);
            jSONObject.put("trigger_scene", str2);
            // A null entry gives a report with only scene and trigger_scene.
            if (entry != null) {
                jSONObject.put("trace_token", entry.traceToken);
                jSONObject.put("health_score", this.scorer.score(entry));
                jSONObject.put("key", entry.key);
                jSONObject.put("category", entry.category);
                jSONObject.put("hit_level", entry.hitLevel);
                jSONObject.put("failure_count", entry.failureCount);
                jSONObject.put("version_drift_count", entry.versionDriftCount);
                jSONObject.put("duration_ms", entry.durationMs);
                jSONObject.put("recent_nodes", recentNodes(entry));
                // exception_summary carries the failure count, the same number as failure_count.
                jSONObject.put("exception_summary", entry.failureCount);
            }
        } catch (JSONException unused) {
        }
        return new Report(jSONObject);
    }

    public JSONObject trimEvent(JSONObject jSONObject, int maxLength) {
        if (jSONObject == null) {
            return new JSONObject();
        }
        // Size is the length of the serialized string; with maxLength 512, a 700-character object
        // is reduced and a 400-character one is returned as is.
        if (jSONObject.toString().length() <= maxLength) {
            return jSONObject;
        }
        JSONObject jSONObject2 = new JSONObject();
        try {
            // Missing fields come back as empty strings and a missing health_score as 0; trimmed
            // marks the reduced form.
            jSONObject2.put("scene", jSONObject.optString("scene"));
            jSONObject2.put("trigger_scene", jSONObject.optString("trigger_scene"));
            jSONObject2.put("trace_token", jSONObject.optString("trace_token"));
            jSONObject2.put("health_score", jSONObject.optInt("health_score"));
            jSONObject2.put("trimmed", true);
        } catch (JSONException unused) {
        }
        return jSONObject2;
    }

    // Returns a one-element array describing the entry itself, or an empty array for null.
    private JSONArray recentNodes(MetricsStore.Entry entry) {
        JSONArray jSONArray = new JSONArray();
        if (entry == null) {
            return jSONArray;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("category", entry.category);
            jSONObject.put("key", entry.key);
            jSONObject.put("hit_level", entry.hitLevel);
            jSONObject.put("method_id", entry.methodId);
            jSONObject.put("trace_token", entry.traceToken);
        } catch (JSONException unused) {
        }
        jSONArray.put(jSONObject);
        return jSONArray;
    }
}
