package com.lorradex.listener;

import com.lorradex.core.EventContext;
import com.lorradex.core.RegistryItem;
import com.lorradex.event.ProbeEvent;

/** Receives a ProbeTask's events, one callback per action; any other action is a request. */
public interface ProbeListener extends RegistryItem.Listener<ProbeEvent> {
    void onLoad(ProbeEvent event, EventContext context);

    void onRequest(ProbeEvent event, EventContext context);

    void onError(ProbeEvent event, EventContext context);

    void onShow(ProbeEvent event, EventContext context);

    void onClick(ProbeEvent event, EventContext context);

    void onSkip(ProbeEvent event, EventContext context);

    void onReward(ProbeEvent event, EventContext context);

    void onClose(ProbeEvent event, EventContext context);

    void onComplete(ProbeEvent event, EventContext context);

    void onRender(ProbeEvent event, EventContext context);

    @Override
    default void onEvent(String action, ProbeEvent event, EventContext context) {
        switch (action == null ? "" : action) {
            case "load":
                onLoad(event, context);
                break;
            case "error":
                onError(event, context);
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
            case "reward":
                onReward(event, context);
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
