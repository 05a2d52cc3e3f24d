/*
 * Callback that takes a success flag together with a JSON object.
 */
package com.lorradex.tracking;

import org.json.JSONObject;

public interface StatusListener {
   void onStatus(boolean successProcess, JSONObject orderDef);
}
