/*
 * Registers PushTask items by tag, dispatches typed requests to them, and drops each item from the
 * registry when it reports a close. The shared listener reacts only to onClose; its other
 * callbacks are empty. On close it removes the entry matching the event id and detaches itself
 * from that item.
 */
package com.lorradex.registry;

import com.lorradex.task.PushTask;
import com.lorradex.listener.PushListener;
import com.lorradex.event.PushEvent;
import com.lorradex.request.PushRequest;
import com.lorradex.core.EventContext;
import com.lorradex.core.RegistryBase;
import com.lorradex.core.RegistryItem;

@com.lorradex.annotation.Metadata(value = {0, 1, 46, 47})
public class PushRegistry extends RegistryBase<PushRequest, PushEvent> {

    // A single shared instance, so removeListener in onClose receives the same object that
    // register attached.
    public final PushListener listener = new PushListener() {
        @Override
        public void onClose(PushEvent event, EventContext context) {
            // A closed item leaves the registry and stops being listened to
            if (event != null && event.getId() != null) {
                // Removal is keyed by the event id, so it succeeds only when the id matches the
                // key the task was stored under. A miss leaves the entries unchanged.
                RegistryItem<PushRequest, PushEvent> item = PushRegistry.this.entries.remove(event.getId());
                if (item != null) item.removeListener(listener);
            }
        }

        @Override
        public void onRequest(PushEvent event, EventContext context) {
        }

        @Override
        public void onShow(PushEvent event, EventContext context) {
        }

        @Override
        public void onClick(PushEvent event, EventContext context) {
        }

        @Override
        public void onSkip(PushEvent event, EventContext context) {
        }

        @Override
        public void onComplete(PushEvent event, EventContext context) {
        }

        @Override
        public void onRender(PushEvent event, EventContext context) {
        }
    };

    // Does nothing when the tag is unknown or the stored item is not a PushTask. The context
    // argument is forwarded as given, null included.
    public void dispatch(String tag, PushRequest request, EventContext context) {
        RegistryItem<PushRequest, PushEvent> item = getItem(tag);
        if (item instanceof PushTask) {
            ((PushTask) item).handle(request, context);
        }
    }

    // Skips a null tag. The listener is attached first, then the task is published under its tag.
    public void register(String tag, String category) {
        if (tag == null) return;
        PushTask task = new PushTask(tag, category);
        task.addListener(listener);
        putItem(tag, task);
    }

    // Overload with a null context.
    public void dispatch(String tag, PushRequest request) {
        dispatch(tag, request, null);
    }
}
