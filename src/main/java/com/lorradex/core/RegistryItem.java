/*
 * Holds a tagged task's listener list and fans each event out to it; subclasses implement handle
 * and call fire with an action name. ActionListener turns that action string into a per-action
 * callback, and any callback not overridden falls back to onRequest.
 */
package com.lorradex.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** One registered task: it turns each request it handles into an event for its listeners. */
public abstract class RegistryItem<R, E> {

    /** Receives an item's events. */
    public interface Listener<E> {
        void onEvent(String action, E event, EventContext context);
    }

    /** A Listener with one callback per action; an action without its own override is a request. */
    public interface ActionListener<E> extends Listener<E> {
        void onRequest(E event, EventContext context);

        default void onLoad(E event, EventContext context) {
            onRequest(event, context);
        }

        default void onError(E event, EventContext context) {
            onRequest(event, context);
        }

        default void onShow(E event, EventContext context) {
            onRequest(event, context);
        }

        default void onClick(E event, EventContext context) {
            onRequest(event, context);
        }

        default void onSkip(E event, EventContext context) {
            onRequest(event, context);
        }

        default void onReward(E event, EventContext context) {
            onRequest(event, context);
        }

        default void onClose(E event, EventContext context) {
            onRequest(event, context);
        }

        default void onComplete(E event, EventContext context) {
            onRequest(event, context);
        }

        default void onRender(E event, EventContext context) {
            onRequest(event, context);
        }

        @Override
        default void onEvent(String action, E event, EventContext context) {
            // A null action becomes the empty string, which matches no case and goes to onRequest;
            // matching is exact, so "Load" also lands there.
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

    private final String tag;
    /**
     * Copy-on-write, so fire iterates a snapshot: a listener added or removed during an event
     * takes effect only from the next fire, and the loop cannot throw
     * ConcurrentModificationException.
     */
    private final List<Listener<E>> listeners = new CopyOnWriteArrayList<>();

    protected RegistryItem(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void addListener(Listener<E> listener) {
        // Null is ignored and an equal listener is not added twice, so each listener gets one call
        // per event.
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(Listener<E> listener) {
        listeners.remove(listener);
    }

    /**
     * Implementations report results by calling fire.
     */
    public abstract void handle(R request, EventContext context);

    /**
     * Listeners run in the order added, on the caller's thread, and an exception from one stops
     * the rest; for example fire("tick", e, c) reaches an ActionListener's onRequest.
     */
    protected void fire(String action, E event, EventContext context) {
        for (Listener<E> listener : listeners) {
            listener.onEvent(action, event, context);
        }
    }
}
