package com.lorradex.event;

/** What a ConfigTask hands its listeners: its tag as the id. */
public class ConfigEvent {
    private final String id;

    public ConfigEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
