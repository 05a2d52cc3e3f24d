/*
 * Keeps TaskItem objects under tags and dispatches TaskRequests to them. register creates an item,
 * attaches the shared listener and then stores it. Of the listener's callbacks only onClose has a
 * body: it deletes the entry keyed by the event id and removes itself from that item. Once closed,
 * an item no longer receives requests sent through dispatch.
 */
package com.lorradex.registry;

import com.lorradex.task.TaskItem;
import com.lorradex.listener.TaskListener;
import com.lorradex.event.TaskEvent;
import com.lorradex.request.TaskRequest;
import com.lorradex.core.EventContext;
import com.lorradex.core.RegistryBase;
import com.lorradex.core.RegistryItem;

@com.lorradex.annotation.Metadata(value = {0, 1, 46, 58})
public class TaskRegistry extends RegistryBase<TaskRequest, TaskEvent> {

    // A single field instance, so register and onClose refer to the same listener object.
    public final TaskListener listener = new TaskListener() {
        @Override
        public void onClose(TaskEvent event, EventContext context) {
            // A closed item leaves the registry and stops being listened to
            if (event != null && event.getId() != null) {
                // The id must equal the key the item was stored under for the removal to take
                // effect. An unmatched id returns null and detaches nothing.
                RegistryItem<TaskRequest, TaskEvent> item = TaskRegistry.this.entries.remove(event.getId());
                if (item != null) item.removeListener(listener);
            }
        }

        @Override
        public void onRequest(TaskEvent event, EventContext context) {
        }

        @Override
        public void onShow(TaskEvent event, EventContext context) {
        }

        @Override
        public void onClick(TaskEvent event, EventContext context) {
        }

        @Override
        public void onSkip(TaskEvent event, EventContext context) {
        }

        @Override
        public void onComplete(TaskEvent event, EventContext context) {
        }

        @Override
        public void onRender(TaskEvent event, EventContext context) {
        }
    };

    // If the tag is absent or maps to something other than a TaskItem, the request is ignored. The
    // context is forwarded even when null.
    public void dispatch(String tag, TaskRequest request, EventContext context) {
        RegistryItem<TaskRequest, TaskEvent> item = getItem(tag);
        if (item instanceof TaskItem) {
            ((TaskItem) item).handle(request, context);
        }
    }

    // Returns early on a null tag. The item is wired to the listener before it becomes reachable
    // by tag.
    public void register(String tag, String category) {
        if (tag == null) return;
        TaskItem item = new TaskItem(tag, category);
        item.addListener(listener);
        putItem(tag, item);
    }

    // Two-argument form that supplies no context.
    public void dispatch(String tag, TaskRequest request) {
        dispatch(tag, request, null);
    }
}
