package com.lorradex.listener;

import com.lorradex.core.EventContext;
import com.lorradex.core.RegistryItem;
import com.lorradex.event.TaskEvent;

/** Receives a TaskItem's events, one callback per action; any other action is a request. */
public interface TaskListener extends RegistryItem.Listener<TaskEvent> {
    void onRequest(TaskEvent event, EventContext context);

    void onShow(TaskEvent event, EventContext context);

    void onClick(TaskEvent event, EventContext context);

    void onSkip(TaskEvent event, EventContext context);

    void onClose(TaskEvent event, EventContext context);

    void onComplete(TaskEvent event, EventContext context);

    void onRender(TaskEvent event, EventContext context);

    @Override
    default void onEvent(String action, TaskEvent event, EventContext context) {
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
