// Stand-in for the host's event tracker (com.app.tracking.EventReporter): hands each event to a listener or the log.
package com.app.tracking;

import android.util.Log;

import com.app.report.ParamsProvider;

import org.json.JSONObject;

/** Reports an event with the parameters its provider gives; a set listener receives it, else the log. */
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();
    private volatile Listener listener;

    /** Receives reported events. */
    public interface Listener {
        void onEvent(String event, JSONObject params);
    }

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void report(ParamsProvider provider, String event) {
        JSONObject params = provider.provide(new JSONObject());
        Listener current = listener;
        if (current != null) {
            current.onEvent(event, params);
        } else {
            Log.i("EventReporter", event + " " + params);
        }
    }
}
