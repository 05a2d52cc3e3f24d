package com.lorradex.handler;

import java.util.function.Function;

/**
 * The host's listener callback of an Activity-side ad. It hands every coded call on to the host's function.
 */
public class FunctionHandlerD implements Function {
    public final Function function;

    public FunctionHandlerD(Function function) {
        this.function = function;
    }

    @Override
    public Object apply(Object o) {
        return function == null ? null : function.apply(o);
    }
}
