package com.lorradex.event;

import com.lorradex.request.SyncRequest;

/** What a SyncTask hands its listeners: its tag as the id, its category and the request. */
public class SyncEvent {
    private final String id;
    private final String category;
    private final SyncRequest request;

    public SyncEvent(String id, String category, SyncRequest request) {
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

    public SyncRequest getRequest() {
        return request;
    }
}
