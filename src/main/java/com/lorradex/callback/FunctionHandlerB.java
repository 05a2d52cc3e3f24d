package com.lorradex.callback;

import java.util.function.Function;

/**
 * The host's listener callback of a view-side ad. It hands every coded call on to the host's function.
 */
public class FunctionHandlerB implements Function {
    public final Function function;

    public FunctionHandlerB(Function function) {
        this.function = function;
    }

    @Override
    public Object apply(Object o) {
        return function == null ? null : function.apply(o);
    }
}
