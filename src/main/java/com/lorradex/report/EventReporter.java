package com.lorradex.report;

import com.lorradex.ad.AdData;
import com.lorradex.log.AdLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Hands SDK events on to the host's listener, or to the log when none is set. */
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    /** Receives each reported event; ad is null for events not tied to an ad. */
    public interface Listener {
        void onEvent(String event, JSONObject params, AdData ad);
    }

    private volatile Listener listener;

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void report(String event, JSONObject params) {
        report(null, event, params);
    }

    public void report(AdData ad, String event, JSONObject params) {
        Listener l = this.listener;
        if (l != null) {
            l.onEvent(event, params, ad);
        } else {
            AdLogger.log("EventReporter", event + " " + params);
        }
    }

    /** Reports a permission result as event "permission" with granted and the permission names. */
    public void reportPermission(boolean granted, String[] permissions) {
        JSONObject params = new JSONObject();
        try {
            params.put("granted", granted);
            JSONArray names = new JSONArray();
            if (permissions != null) {
                for (String p : permissions) {
                    names.put(p);
                }
            }
            params.put("permissions", names);
        } catch (JSONException ignored) {
        }
        report("permission", params);
    }

    /** Reports an event meant for the given server; the server is added to the params as "server". */
    public static void report(String event, JSONObject params, boolean immediate, String server) {
        JSONObject out = params == null ? new JSONObject() : params;
        try {
            if (server != null) {
                out.put("server", server);
            }
        } catch (JSONException ignored) {
        }
        INSTANCE.report(event, out);
    }
}
