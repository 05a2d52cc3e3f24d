package com.lorradex.event;

/** What a SyncTask hands its listeners: its tag as the id. */
public class SyncEvent {
    private final String id;

    public SyncEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
