package R4;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Stand-in name for kotlinx.coroutines' CancellableContinuationImpl (mode first, as R8 left it):
 * v is initCancellability, x invokeOnCancellation, u getResult.
 */
public class h_2 extends CancellableContinuationImpl<Object> implements f_2 {
    public h_2(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }

    public final void v() {
        initCancellability();
    }

    public final void x(Function1 handler) {
        invokeOnCancellation(handler);
    }

    public final Object u() {
        return getResult();
    }
}
