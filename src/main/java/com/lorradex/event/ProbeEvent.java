package com.lorradex.event;

/** What a ProbeTask hands its listeners: its tag as the id. */
public class ProbeEvent {
    private final String id;

    public ProbeEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
