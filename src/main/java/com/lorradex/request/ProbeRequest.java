package com.lorradex.request;

/** A request dispatched to a ProbeTask: the action names the listener callback it reaches. */
public class ProbeRequest {
    private final String action;

    public ProbeRequest(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
