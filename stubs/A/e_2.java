package A;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for an R8-merged lambda class; kind 5 is the androidx Function (SAM) made of a Kotlin
 * function: apply(input) is function(input).
 */
public final class e_2 {
    public final int kind;
    public final Function1 function;

    public e_2(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    public Object apply(Object input) {
        return function.invoke(input);
    }
}
