package com.lorradex.event;

/** What a TimerTask hands its listeners: its tag as the id. */
public class TimerEvent {
    private final String id;

    public TimerEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
