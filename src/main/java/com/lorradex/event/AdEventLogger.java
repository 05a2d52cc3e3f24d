/*
 * Copies an ad event's log data into fresh parameters and reports them with the event name and any
 * AdData found in extra.
 */
package com.lorradex.event;

import com.lorradex.ad.AdData;
import com.lorradex.report.EventReporter;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports an ad event with the ad's log data to EventReporter; extra may carry "material_meta". */
public final class AdEventLogger {
    private AdEventLogger() {
    }

    public static void log(String event, JSONObject logData, Map<String, Object> extra) {
        JSONObject params;
        try {
            // Reparsing gives report its own object rather than the caller's; null data, or a
            // JSONException, gives empty parameters.
            params = logData == null ? new JSONObject() : new JSONObject(logData.toString());
        } catch (JSONException e) {
            params = new JSONObject();
        }
        // A null extra, or a material_meta that is not an AdData, reports with no ad.
        Object material = extra == null ? null : extra.get("material_meta");
        EventReporter.getInstance().report(material instanceof AdData ? (AdData) material : null, event, params);
    }
}
