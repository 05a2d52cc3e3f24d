package com.lorradex.cache;

import com.lorradex.report.EventReporter;

import org.json.JSONArray;
import org.json.JSONObject;

/** Reports a fetched traffic mix as "trf_mix_fetch" with its number of tab entries. */
public final class TrafMixReporter {
    private TrafMixReporter() {
    }

    public static void report(JSONObject mix) {
        JSONArray tabs = mix == null ? null : mix.optJSONArray("traf_mix");
        JSONObject params = new JSONObject();
        try {
            params.put("tab_count", tabs == null ? 0 : tabs.length());
        } catch (Exception ignored) {
        }
        EventReporter.getInstance().report("trf_mix_fetch", params);
    }
}
