package com.lorradex.event;

import com.lorradex.request.TaskRequest;

/** What a TaskItem hands its listeners: its tag as the id, its category and the request. */
public class TaskEvent {
    private final String id;
    private final String category;
    private final TaskRequest request;

    public TaskEvent(String id, String category, TaskRequest request) {
        this.id = id;
        this.category = category;
        this.request = request;
    }

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public TaskRequest getRequest() {
        return request;
    }
}
