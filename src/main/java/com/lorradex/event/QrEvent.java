package com.lorradex.event;

import com.lorradex.request.QrRequest;

/** What a QrTask hands its listeners: its tag as the id, its category and the request. */
public class QrEvent {
    private final String id;
    private final String category;
    private final QrRequest request;

    public QrEvent(String id, String category, QrRequest request) {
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

    public QrRequest getRequest() {
        return request;
    }
}
