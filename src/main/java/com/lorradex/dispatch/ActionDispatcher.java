package com.lorradex.dispatch;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BiFunction;
import java.util.function.Function;

/** Binds a listener to a target (e.g. a WebView) and hands actions for that target to it. */
public final class ActionDispatcher {
    private static final ActionDispatcher INSTANCE = new ActionDispatcher();
    private final Map<Object, Object> bindings = new WeakHashMap<>();

    private ActionDispatcher() {
    }

    public static ActionDispatcher getInstance() {
        return INSTANCE;
    }

    public synchronized void bind(Object target, Object listener) {
        if (target != null) {
            this.bindings.put(target, listener);
        }
    }

    public synchronized void unbind(Object target) {
        this.bindings.remove(target);
    }

    /** Drops the binding of a target whose work is done; same as unbind. */
    public synchronized void detach(Object target) {
        this.bindings.remove(target);
    }

    private synchronized Object getListener(Object target) {
        return this.bindings.get(target);
    }

    /** Hands params to the listener bound to target: a Function gets params, a Runnable runs. */
    public Object dispatch(Object target, Object params) {
        Object listener = getListener(target);
        if (listener instanceof Function) {
            return ((Function) listener).apply(params);
        }
        if (listener instanceof Runnable) {
            ((Runnable) listener).run();
        }
        return null;
    }

    /** As dispatch(target, params); a BiFunction listener also gets the source. */
    public Object dispatch(Object target, Object source, Object params) {
        Object listener = getListener(target);
        if (listener instanceof BiFunction) {
            return ((BiFunction) listener).apply(source, params);
        }
        return dispatch(target, params);
    }
}
