package com.lorradex.event;

/** What a PushTask hands its listeners: its tag as the id. */
public class PushEvent {
    private final String id;

    public PushEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
