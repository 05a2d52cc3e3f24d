package com.lorradex.event;

import com.lorradex.request.ProbeRequest;

/** What a ProbeTask hands its listeners: its tag as the id, its category and the request. */
public class ProbeEvent {
    private final String id;
    private final String category;
    private final ProbeRequest request;

    public ProbeEvent(String id, String category, ProbeRequest request) {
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

    public ProbeRequest getRequest() {
        return request;
    }
}
