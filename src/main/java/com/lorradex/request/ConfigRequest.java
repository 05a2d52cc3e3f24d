package com.lorradex.request;

/** A request dispatched to a ConfigTask: the action names the listener callback it reaches. */
public class ConfigRequest {
    private final String action;

    public ConfigRequest(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
