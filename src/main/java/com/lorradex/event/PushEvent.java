package com.lorradex.event;

import com.lorradex.request.PushRequest;

/** What a PushTask hands its listeners: its tag as the id, its category and the request. */
public class PushEvent {
    private final String id;
    private final String category;
    private final PushRequest request;

    public PushEvent(String id, String category, PushRequest request) {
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

    public PushRequest getRequest() {
        return request;
    }
}
