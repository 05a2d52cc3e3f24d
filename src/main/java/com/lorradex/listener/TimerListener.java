package com.lorradex.listener;

import com.lorradex.core.EventContext;
import com.lorradex.core.RegistryItem;
import com.lorradex.event.TimerEvent;

/** Receives a TimerTask's events, one callback per action; any other action is a request. */
public interface TimerListener extends RegistryItem.Listener<TimerEvent> {
    void onRequest(TimerEvent event, EventContext context);

    void onClose(TimerEvent event, EventContext context);

    void onComplete(TimerEvent event, EventContext context);

    void onRender(TimerEvent event, EventContext context);

    @Override
    default void onEvent(String action, TimerEvent event, EventContext context) {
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
