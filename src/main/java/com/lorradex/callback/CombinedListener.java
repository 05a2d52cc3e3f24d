/*
 * Merges the message, task, lifecycle and simple listener contracts into one callback type, adding
 * its own enable, visibility, event, finish and JSON hooks.
 */
package com.lorradex.callback;

import org.json.JSONObject;

public interface CombinedListener extends MessageListener, TaskListener, LifecycleListener, SimpleListener {
    void onAll();

    void onEvent(int event, int id, String data);

    void setEnabled(boolean enabled);

    void setEnabledWithDelay(boolean enabled, int byteLength);

    void onFinish();

    void onJson(JSONObject event);

    void setVisible(boolean visible);
}
