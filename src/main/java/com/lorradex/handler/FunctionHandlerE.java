package com.lorradex.handler;

import java.util.function.Function;

/**
 * The host's event callback of an Activity-side ad. It hands every coded call on to the host's function.
 */
public class FunctionHandlerE implements Function {
    public final Function function;

    public FunctionHandlerE(Function function) {
        this.function = function;
    }

    @Override
    public Object apply(Object o) {
        return function == null ? null : function.apply(o);
    }
}
