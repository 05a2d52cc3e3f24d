package com.lorradex.request;

/** A request dispatched to a PushTask: the action names the listener callback it reaches. */
public class PushRequest {
    private final String action;

    public PushRequest(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
