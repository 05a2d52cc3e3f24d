/*
 * Callback contract for hide, load, pause, tick and JSON update notifications.
 */
package com.lorradex.callback;

import org.json.JSONObject;

public interface LifecycleListener {
    void onHide();

    void onLoad();

    void onPause();

    void onTick(int tick, String message);

    void onUpdateJson(JSONObject json);
}
