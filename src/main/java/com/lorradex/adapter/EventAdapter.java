package com.lorradex.adapter;

import java.util.function.Function;

/**
 * The host's event callback of a plugin action. It hands every coded call on to the host's function.
 */
public class EventAdapter implements Function {
    private final Function function;

    public EventAdapter(Function function) {
        this.function = function;
    }

    @Override
    public Object apply(Object o) {
        return function == null ? null : function.apply(o);
    }
}
