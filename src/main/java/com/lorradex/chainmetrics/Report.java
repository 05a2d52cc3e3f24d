/*
 * Wraps a report JSON object and substitutes an empty object for null, so getJson never returns
 * null.
 */
package com.lorradex.chainmetrics;

import org.json.JSONObject;

import com.lorradex.annotation.Metadata;

@Metadata(value = {0, 1, 613, 49})
public class Report {
    public final JSONObject json;

    public Report(JSONObject jSONObject) {
        this.json = jSONObject == null ? new JSONObject() : jSONObject;
    }

    public JSONObject getJson() {
        return this.json;
    }
}
