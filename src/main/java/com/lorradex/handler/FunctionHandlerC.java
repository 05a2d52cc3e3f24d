package com.lorradex.handler;

import java.util.function.Function;

/**
 * The host's receiver callback of an Activity-side ad. It hands every coded call on to the host's function.
 */
public class FunctionHandlerC implements Function {
    public final Function function;

    public FunctionHandlerC(Function function) {
        this.function = function;
    }

    @Override
    public Object apply(Object o) {
        return function == null ? null : function.apply(o);
    }
}
