package com.lorradex.adapter;

import java.util.function.Function;

/**
 * The host's splash-ad callback. It hands every coded call on to the host's function.
 */
public class CallbackAdapter implements Function {
    public final Function function;

    public CallbackAdapter(Function function) {
        this.function = function;
    }

    @Override
    public Object apply(Object o) {
        return function == null ? null : function.apply(o);
    }
}
