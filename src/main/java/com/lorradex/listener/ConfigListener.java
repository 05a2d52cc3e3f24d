package com.lorradex.listener;

import com.lorradex.core.EventContext;
import com.lorradex.core.RegistryItem;
import com.lorradex.event.ConfigEvent;

/** Receives a ConfigTask's events, one callback per action; any other action is a request. */
public interface ConfigListener extends RegistryItem.Listener<ConfigEvent> {
    void onLoad(ConfigEvent event, EventContext context);

    void onRequest(ConfigEvent event, EventContext context);

    void onError(ConfigEvent event, EventContext context);

    void onShow(ConfigEvent event, EventContext context);

    void onClick(ConfigEvent event, EventContext context);

    void onSkip(ConfigEvent event, EventContext context);

    void onReward(ConfigEvent event, EventContext context);

    void onClose(ConfigEvent event, EventContext context);

    void onComplete(ConfigEvent event, EventContext context);

    void onRender(ConfigEvent event, EventContext context);

    @Override
    default void onEvent(String action, ConfigEvent event, EventContext context) {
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
