/*
 * Stores SyncTask items by tag and sends requests to them. Each task from register is hooked to
 * one shared listener that acts only in onClose, where it removes the entry keyed by the event id
 * and detaches itself. Closed tasks therefore stop receiving dispatched requests.
 */
package com.lorradex.registry;

import com.lorradex.task.SyncTask;
import com.lorradex.listener.SyncListener;
import com.lorradex.event.SyncEvent;
import com.lorradex.request.SyncRequest;
import com.lorradex.core.EventContext;
import com.lorradex.core.RegistryBase;
import com.lorradex.core.RegistryItem;

@com.lorradex.annotation.Metadata(value = {0, 1, 46, 45})
public class SyncRegistry extends RegistryBase<SyncRequest, SyncEvent> {

    // Shared field so the instance detached on close is the one attached at registration.
    public final SyncListener listener = new SyncListener() {
        @Override
        public void onRequest(SyncEvent event, EventContext context) {
        }

        @Override
        public void onClose(SyncEvent event, EventContext context) {
            // A closed item leaves the registry and stops being listened to
            if (event != null && event.getId() != null) {
                // Only reached with a non-null event id. If that id is not a key in the entries,
                // remove returns null and nothing else happens.
                RegistryItem<SyncRequest, SyncEvent> item = SyncRegistry.this.entries.remove(event.getId());
                if (item != null) item.removeListener(listener);
            }
        }

        @Override
        public void onComplete(SyncEvent event, EventContext context) {
        }

        @Override
        public void onRender(SyncEvent event, EventContext context) {
        }
    };

    // Ignores unknown tags and items that are not SyncTasks. The context may be null.
    public void dispatch(String tag, SyncRequest request, EventContext context) {
        RegistryItem<SyncRequest, SyncEvent> item = getItem(tag);
        if (item instanceof SyncTask) {
            ((SyncTask) item).handle(request, context);
        }
    }

    // A null tag is rejected before a task is built. The listener is in place before the task is
    // published.
    public void register(String tag, String category) {
        if (tag == null) return;
        SyncTask task = new SyncTask(tag, category);
        task.addListener(listener);
        putItem(tag, task);
    }

    // Dispatches with a null context.
    public void dispatch(String tag, SyncRequest request) {
        dispatch(tag, request, null);
    }
}
