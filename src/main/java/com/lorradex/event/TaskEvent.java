package com.lorradex.event;

/** What a TaskItem hands its listeners: its tag as the id. */
public class TaskEvent {
    private final String id;

    public TaskEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
