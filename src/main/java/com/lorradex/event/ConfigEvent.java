package com.lorradex.event;

import com.lorradex.request.ConfigRequest;

/** What a ConfigTask hands its listeners: its tag as the id, its category and the request. */
public class ConfigEvent {
    private final String id;
    private final String category;
    private final ConfigRequest request;

    public ConfigEvent(String id, String category, ConfigRequest request) {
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

    public ConfigRequest getRequest() {
        return request;
    }
}
