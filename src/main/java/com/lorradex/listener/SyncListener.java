package com.lorradex.listener;

import com.lorradex.core.EventContext;
import com.lorradex.core.RegistryItem;
import com.lorradex.event.SyncEvent;

/** Receives a SyncTask's events, one callback per action; any other action is a request. */
public interface SyncListener extends RegistryItem.Listener<SyncEvent> {
    void onRequest(SyncEvent event, EventContext context);

    void onClose(SyncEvent event, EventContext context);

    void onComplete(SyncEvent event, EventContext context);

    void onRender(SyncEvent event, EventContext context);

    @Override
    default void onEvent(String action, SyncEvent event, EventContext context) {
        switch (action == null ? "" : action) {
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
