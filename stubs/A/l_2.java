package A;

/**
 * Stand-in for an R8-merged lambda class; kind 3 is the AsyncFunction of Futures.transform:
 * input -> immediateFuture(function.apply(input)).
 */
public final class l_2 implements E.i.AsyncFunction {
    public final int kind;
    public final e_2 function;

    public l_2(int kind, e_2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public E.b_2 apply(Object input) {
        return E.i.immediateFuture(function.apply(input));
    }
}
