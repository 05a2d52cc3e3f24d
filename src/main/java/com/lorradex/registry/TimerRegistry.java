/*
 * Holds TimerTask items by tag, dispatches requests to them, and removes entries in two ways. The
 * listener's onClose evicts one entry by event id, while expireStale sweeps out every TimerTask
 * that reports itself expired at the current app time. Both paths also detach the shared listener
 * from the removed item. All the listener's other callbacks are empty.
 */
package com.lorradex.registry;

import com.lorradex.task.TimerTask;
import com.lorradex.listener.TimerListener;
import com.lorradex.base.AppContext;
import com.lorradex.event.TimerEvent;
import com.lorradex.request.TimerRequest;
import com.lorradex.core.EventContext;
import com.lorradex.core.RegistryBase;
import com.lorradex.core.RegistryItem;

@com.lorradex.annotation.Metadata(value = {0, 1, 46, 57})
public class TimerRegistry extends RegistryBase<TimerRequest, TimerEvent> {

    // Shared so both onClose and expireStale can detach the exact instance that register attached.
    public final TimerListener listener = new TimerListener() {
        @Override
        public void onRequest(TimerEvent event, EventContext context) {
        }

        @Override
        public void onClose(TimerEvent event, EventContext context) {
            // A closed item leaves the registry and stops being listened to
            if (event != null && event.getId() != null) {
                // Needs a non-null id matching a stored key. Otherwise remove yields null and no
                // listener is touched.
                RegistryItem<TimerRequest, TimerEvent> item = TimerRegistry.this.entries.remove(event.getId());
                if (item != null) item.removeListener(listener);
            }
        }

        @Override
        public void onComplete(TimerEvent event, EventContext context) {
        }

        @Override
        public void onRender(TimerEvent event, EventContext context) {
        }
    };

    // Unknown tags and items that are not TimerTasks are skipped silently. A null context is
    // permitted.
    public void dispatch(String tag, TimerRequest request, EventContext context) {
        RegistryItem<TimerRequest, TimerEvent> item = getItem(tag);
        if (item instanceof TimerTask) {
            ((TimerTask) item).handle(request, context);
        }
    }

    // Reads the current time once per sweep, so every timer is judged against the same instant. A
    // value of zero or less aborts the sweep, so nothing expires while the clock reports no time.
    // Items that are not TimerTasks are never removed here.
    public void expireStale() {
        long now = AppContext.getInstance().getCurrentTime();
        if (now <= 0) return;
        // Drop every timer that has expired by now and detach its listener
        for (String key : this.entries.keySet()) {
            RegistryItem<TimerRequest, TimerEvent> item = this.entries.get(key);
            if (item instanceof TimerTask && ((TimerTask) item).isExpired(now)) {
                this.entries.remove(key);
                item.removeListener(listener);
            }
        }
    }

    // A null tag creates nothing. The listener is attached before putItem, so close events and
    // expiry both see a wired task.
    public void register(String tag, String category) {
        if (tag == null) return;
        TimerTask task = new TimerTask(tag, category);
        task.addListener(listener);
        putItem(tag, task);
    }

    // Dispatches without a context.
    public void dispatch(String tag, TimerRequest request) {
        dispatch(tag, request, null);
    }
}
