package s4;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

/** Stand-in for an R8-merged class: b is kotlin.ResultKt.createFailure, e throwOnFailure, d LazyKt.lazy. */
public class a_2 {
    public static Object b(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void e(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Lazy d(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }
}
