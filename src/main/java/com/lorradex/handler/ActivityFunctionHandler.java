package com.lorradex.handler;

import java.util.function.Function;

/**
 * The host's Activity callback, wrapped for the SDK side. It hands every coded call on to the host's function.
 */
public class ActivityFunctionHandler implements Function {
    public final Function function;

    public ActivityFunctionHandler(Function function) {
        this.function = function;
    }

    @Override
    public Object apply(Object o) {
        return function == null ? null : function.apply(o);
    }
}
