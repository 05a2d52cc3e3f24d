package com.lorradex.request;

/** A request dispatched to a QrTask: the action names the listener callback it reaches. */
public class QrRequest {
    private final String action;

    public QrRequest(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
