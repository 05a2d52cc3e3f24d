package s4;

import kotlin.Result;

/** Stand-in name for kotlin.Result: a box around a result value, and a, its exceptionOrNull. */
public final class l_2 {
    public final Object value;

    public l_2(Object value) {
        this.value = value;
    }

    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
