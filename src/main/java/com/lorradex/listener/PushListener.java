package com.lorradex.listener;

import com.lorradex.core.EventContext;
import com.lorradex.core.RegistryItem;
import com.lorradex.event.PushEvent;

/** Receives a PushTask's events, one callback per action; any other action is a request. */
public interface PushListener extends RegistryItem.Listener<PushEvent> {
    void onRequest(PushEvent event, EventContext context);

    void onShow(PushEvent event, EventContext context);

    void onClick(PushEvent event, EventContext context);

    void onSkip(PushEvent event, EventContext context);

    void onClose(PushEvent event, EventContext context);

    void onComplete(PushEvent event, EventContext context);

    void onRender(PushEvent event, EventContext context);

    @Override
    default void onEvent(String action, PushEvent event, EventContext context) {
        switch (action == null ? "" : action) {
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
