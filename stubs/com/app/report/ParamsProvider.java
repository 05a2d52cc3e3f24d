// Stand-in for the host's event-parameter hook (com.app.report.ParamsProvider) that EventReporter asks.
package com.app.report;

import org.json.JSONObject;

/** Gives the parameters of one event, given the body built so far. */
public interface ParamsProvider {
    JSONObject provide(JSONObject body);
}
