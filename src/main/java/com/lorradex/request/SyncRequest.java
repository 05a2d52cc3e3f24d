package com.lorradex.request;

/** A request dispatched to a SyncTask: the action names the listener callback it reaches. */
public class SyncRequest {
    private final String action;

    public SyncRequest(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
