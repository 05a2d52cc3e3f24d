package com.lorradex.event;

import com.lorradex.request.TimerRequest;

/** What a TimerTask hands its listeners: its tag as the id, its category and the request. */
public class TimerEvent {
    private final String id;
    private final String category;
    private final TimerRequest request;

    public TimerEvent(String id, String category, TimerRequest request) {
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

    public TimerRequest getRequest() {
        return request;
    }
}
