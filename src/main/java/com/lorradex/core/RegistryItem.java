package com.lorradex.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** One registered task: it turns each request it handles into an event for its listeners. */
public abstract class RegistryItem<R, E> {

    /** Receives an item's events; each registry's listener type names the actions it has. */
    public interface Listener<E> {
        void onEvent(String action, E event, EventContext context);
    }

    private final String tag;
    private final String category;
    private final List<Listener<E>> listeners = new CopyOnWriteArrayList<>();

    protected RegistryItem(String tag, String category) {
        this.tag = tag;
        this.category = category;
    }

    public String getTag() {
        return tag;
    }

    public String getCategory() {
        return category;
    }

    public void addListener(Listener<E> listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(Listener<E> listener) {
        listeners.remove(listener);
    }

    public abstract void handle(R request, EventContext context);

    protected void fire(String action, E event, EventContext context) {
        for (Listener<E> listener : listeners) {
            listener.onEvent(action, event, context);
        }
    }
}
