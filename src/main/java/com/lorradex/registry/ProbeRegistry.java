/*
 * Holds ProbeTask items under string tags and forwards requests to them. Each task that register
 * creates gets the registry's single listener before it is stored. dispatch acts only on items
 * that really are ProbeTasks. The listener ignores every event except onClose, which deletes the
 * entry whose key equals the event id and unhooks the listener from it. After that, dispatch on
 * that tag does nothing.
 */
package com.lorradex.registry;

import com.lorradex.task.ProbeTask;
import com.lorradex.listener.ProbeListener;
import com.lorradex.event.ProbeEvent;
import com.lorradex.request.ProbeRequest;
import com.lorradex.core.EventContext;
import com.lorradex.core.RegistryBase;
import com.lorradex.core.RegistryItem;

@com.lorradex.annotation.Metadata(value = {0, 1, 46, 36})
public class ProbeRegistry extends RegistryBase<ProbeRequest, ProbeEvent> {

    // Kept as a field so that the exact instance attached in register is the one removed on close.
    public final ProbeListener listener = new ProbeListener() {
        @Override
        public void onLoad(ProbeEvent event, EventContext context) {
        }

        @Override
        public void onRequest(ProbeEvent event, EventContext context) {
        }

        @Override
        public void onError(ProbeEvent event, EventContext context) {
        }

        @Override
        public void onShow(ProbeEvent event, EventContext context) {
        }

        @Override
        public void onClick(ProbeEvent event, EventContext context) {
        }

        @Override
        public void onSkip(ProbeEvent event, EventContext context) {
        }

        @Override
        public void onReward(ProbeEvent event, EventContext context) {
        }

        @Override
        public void onClose(ProbeEvent event, EventContext context) {
            // A closed item leaves the registry and stops being listened to
            if (event != null && event.getId() != null) {
                // Only an event carrying a non-null id gets here. If no entry has that id, remove
                // returns null and the null check skips detaching.
                RegistryItem<ProbeRequest, ProbeEvent> item = ProbeRegistry.this.entries.remove(event.getId());
                if (item != null) item.removeListener(listener);
            }
        }

        @Override
        public void onComplete(ProbeEvent event, EventContext context) {
        }

        @Override
        public void onRender(ProbeEvent event, EventContext context) {
        }
    };

    // Missing tags and items of another type fall through without error or feedback. The context
    // may be null, as the two-argument overload passes.
    public void dispatch(String tag, ProbeRequest request, EventContext context) {
        RegistryItem<ProbeRequest, ProbeEvent> item = getItem(tag);
        if (item instanceof ProbeTask) {
            ((ProbeTask) item).handle(request, context);
        }
    }

    // A null tag is ignored. The listener is wired before the task is stored, so it is in place
    // from the first moment the tag resolves.
    public void register(String tag, String category) {
        if (tag == null) return;
        ProbeTask task = new ProbeTask(tag, category);
        task.addListener(listener);
        putItem(tag, task);
    }

    // Dispatches with no context.
    public void dispatch(String tag, ProbeRequest request) {
        dispatch(tag, request, null);
    }
}
