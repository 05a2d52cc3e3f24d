package com.lorradex.request;

/** A request dispatched to a TaskItem: the action names the listener callback it reaches. */
public class TaskRequest {
    private final String action;

    public TaskRequest(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
