package com.lorradex.event;

/** What a QrTask hands its listeners: its tag as the id. */
public class QrEvent {
    private final String id;

    public QrEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
