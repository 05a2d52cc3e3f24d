/*
 * Callback contract for message, warning, text and update notifications, delivered as a plain
 * string, as an int code with a string, or as JSON.
 */
package com.lorradex.callback;

import org.json.JSONObject;

public interface MessageListener {
    void onMessageCode(int code, String message);

    void onMessage(String message);

    void onMessageJson(JSONObject json);

    void onHide(String message);

    void onLoadWarning(String warning);

    void onText(String text);

    void onUpdateCode(int code, String warning);

    void onUpdate(String update);
}
