package t1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Stand-in for an R8-merged class; k is kotlin.coroutines.intrinsics.intercepted. */
public class c_2 {
    public static Continuation k(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
