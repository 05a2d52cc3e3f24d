/*
 * Keeps ConfigTask items in the inherited registry and routes requests to them by tag. register
 * builds a task, attaches the shared listener and stores the task under its tag. dispatch looks up
 * the tag and passes the request on only when the stored item is a ConfigTask. Of the listener's
 * callbacks only onClose does any work: it removes the entry keyed by the event id and detaches
 * the listener, so that item can no longer be reached through dispatch.
 */
package com.lorradex.registry;

import com.lorradex.task.ConfigTask;
import com.lorradex.listener.ConfigListener;
import com.lorradex.event.ConfigEvent;
import com.lorradex.request.ConfigRequest;
import com.lorradex.core.EventContext;
import com.lorradex.core.RegistryBase;
import com.lorradex.core.RegistryItem;

@com.lorradex.annotation.Metadata(value = {0, 1, 46, 49})
public class ConfigRegistry extends RegistryBase<ConfigRequest, ConfigEvent> {

    // One listener instance is attached to each task made by register and is held as a field, so
    // onClose can pass this same object back to removeListener.
    public final ConfigListener listener = new ConfigListener() {
        @Override
        public void onLoad(ConfigEvent event, EventContext context) {
        }

        @Override
        public void onRequest(ConfigEvent event, EventContext context) {
        }

        @Override
        public void onError(ConfigEvent event, EventContext context) {
        }

        @Override
        public void onShow(ConfigEvent event, EventContext context) {
        }

        @Override
        public void onClick(ConfigEvent event, EventContext context) {
        }

        @Override
        public void onSkip(ConfigEvent event, EventContext context) {
        }

        @Override
        public void onReward(ConfigEvent event, EventContext context) {
        }

        @Override
        public void onClose(ConfigEvent event, EventContext context) {
            // A closed item leaves the registry and stops being listened to
            if (event != null && event.getId() != null) {
                // The lookup uses the event's id, so it finds an item only when that id equals the
                // key the item was stored under. An unknown id removes nothing and returns null,
                // so no listener is detached.
                RegistryItem<ConfigRequest, ConfigEvent> item = ConfigRegistry.this.entries.remove(event.getId());
                if (item != null) item.removeListener(listener);
            }
        }

        @Override
        public void onComplete(ConfigEvent event, EventContext context) {
        }

        @Override
        public void onRender(ConfigEvent event, EventContext context) {
        }
    };

    // A tag that maps to nothing, or to an item that is not a ConfigTask, is silently ignored
    // because instanceof is false for null. The context is passed through unchanged and may be
    // null.
    public void dispatch(String tag, ConfigRequest request, EventContext context) {
        RegistryItem<ConfigRequest, ConfigEvent> item = getItem(tag);
        if (item instanceof ConfigTask) {
            ((ConfigTask) item).handle(request, context);
        }
    }

    // A null tag returns before any task is created. The listener is attached before putItem, so
    // the task is already wired when it becomes reachable by tag.
    public void register(String tag, String category) {
        if (tag == null) return;
        ConfigTask task = new ConfigTask(tag, category);
        task.addListener(listener);
        putItem(tag, task);
    }

    // Same as the three-argument dispatch, with a null event context.
    public void dispatch(String tag, ConfigRequest request) {
        dispatch(tag, request, null);
    }
}
