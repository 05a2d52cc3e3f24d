// Stand-in for the host's image event hook (com.app.image.EventCallback) that ImageManager reports through.
package com.app.image;

import org.json.JSONObject;

/** Receives the image manager's events with their parameters. */
public interface EventCallback {
    void onEvent(String event, JSONObject params);
}
