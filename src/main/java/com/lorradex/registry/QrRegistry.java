/*
 * Maintains QrTask items keyed by tag and forwards requests to the matching one. register wires
 * each new task to the registry's only listener before storing it. That listener's sole active
 * callback is onClose, which evicts the entry whose key is the event id and unregisters itself
 * from it. Afterwards, dispatch to that tag is a no-op.
 */
package com.lorradex.registry;

import com.lorradex.task.QrTask;
import com.lorradex.listener.QrListener;
import com.lorradex.event.QrEvent;
import com.lorradex.request.QrRequest;
import com.lorradex.core.EventContext;
import com.lorradex.core.RegistryBase;
import com.lorradex.core.RegistryItem;

@com.lorradex.annotation.Metadata(value = {0, 1, 46, 54})
public class QrRegistry extends RegistryBase<QrRequest, QrEvent> {

    // Held as a field so the same object can be both added in register and removed in onClose.
    public final QrListener listener = new QrListener() {
        @Override
        public void onLoad(QrEvent event, EventContext context) {
        }

        @Override
        public void onRequest(QrEvent event, EventContext context) {
        }

        @Override
        public void onClose(QrEvent event, EventContext context) {
            // A closed item leaves the registry and stops being listened to
            if (event != null && event.getId() != null) {
                // A null event or a null id never reaches this line. An id with no entry gives
                // null, and nothing is detached.
                RegistryItem<QrRequest, QrEvent> item = QrRegistry.this.entries.remove(event.getId());
                if (item != null) item.removeListener(listener);
            }
        }

        @Override
        public void onShow(QrEvent event, EventContext context) {
        }

        @Override
        public void onClick(QrEvent event, EventContext context) {
        }

        @Override
        public void onSkip(QrEvent event, EventContext context) {
        }

        @Override
        public void onComplete(QrEvent event, EventContext context) {
        }

        @Override
        public void onRender(QrEvent event, EventContext context) {
        }
    };

    // Requests for an unknown tag, or for an item that is not a QrTask, are dropped silently. A
    // null context is allowed through.
    public void dispatch(String tag, QrRequest request, EventContext context) {
        RegistryItem<QrRequest, QrEvent> item = getItem(tag);
        if (item instanceof QrTask) {
            ((QrTask) item).handle(request, context);
        }
    }

    // A null tag creates nothing. Attaching the listener before putItem means the task can report
    // a close as soon as it is reachable.
    public void register(String tag, String category) {
        if (tag == null) return;
        QrTask task = new QrTask(tag, category);
        task.addListener(listener);
        putItem(tag, task);
    }

    // Convenience form that passes no context.
    public void dispatch(String tag, QrRequest request) {
        dispatch(tag, request, null);
    }
}
