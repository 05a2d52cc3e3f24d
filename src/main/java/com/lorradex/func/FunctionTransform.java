package com.lorradex.func;

import java.util.function.Function;

/** A Transform that hands on to a java.util.function.Function. */
public class FunctionTransform implements Transform {
    public final Function function;

    public FunctionTransform(Function function) {
        this.function = function;
    }

    @Override
    public Object apply(Object value) {
        return this.function.apply(value);
    }
}
