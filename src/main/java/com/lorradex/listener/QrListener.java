package com.lorradex.listener;

import com.lorradex.core.EventContext;
import com.lorradex.core.RegistryItem;
import com.lorradex.event.QrEvent;

/** Receives a QrTask's events, one callback per action; any other action is a request. */
public interface QrListener extends RegistryItem.Listener<QrEvent> {
    void onLoad(QrEvent event, EventContext context);

    void onRequest(QrEvent event, EventContext context);

    void onShow(QrEvent event, EventContext context);

    void onClick(QrEvent event, EventContext context);

    void onSkip(QrEvent event, EventContext context);

    void onClose(QrEvent event, EventContext context);

    void onComplete(QrEvent event, EventContext context);

    void onRender(QrEvent event, EventContext context);

    @Override
    default void onEvent(String action, QrEvent event, EventContext context) {
        switch (action == null ? "" : action) {
            case "load":
                onLoad(event, context);
                break;
            case "show":
                onShow(event, context);
                break;
            case "click":
                onClick(event, context);
                break;
            case "skip":
                onSkip(event, context);
                break;
            case "close":
                onClose(event, context);
                break;
            case "complete":
                onComplete(event, context);
                break;
            case "render":
                onRender(event, context);
                break;
            default:
                onRequest(event, context);
        }
    }
}
