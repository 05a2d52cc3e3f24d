/*
 * Resumes signInWithWeChat on its MainViewModel; the four L$ fields are never touched here and
 * reach the owner only through this continuation, the sole non-null argument of the re-entering
 * call.
 */
package app.checkin;

import java.io.Serializable;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** signInWithWeChat 挂起时保存局部变量的续体，恢复后把结果包装为 Result。 */
public final class SerializableContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public String L$2;
    public String L$3;
    public int label;
    public final MainViewModel owner;
    public Object result;

    public SerializableContinuation(MainViewModel checkinViewModel, ContinuationImpl completion) {
        super(completion);
        this.owner = checkinViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.signInWithWeChat(null, this);
        // Returning the suspended marker untouched lets the caller see the sign-in is still
        // pending.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new s4.l_2(outcome);
    }
}
