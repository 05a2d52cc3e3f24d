/*
 * Resumes signInWithPhone on its MainViewModel: the value handed back by the suspended step is
 * saved in result before the owner is called again with two null arguments and this object.
 */
package app.checkin;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** signInWithPhone 挂起时保存局部变量的续体，恢复后把结果包装为 Result。 */
public final class StepContinuation extends ContinuationImpl {
    public MainViewModel L$0;
    public int label;
    public final MainViewModel owner;
    public Object result;

    public StepContinuation(MainViewModel checkinViewModel, ContinuationImpl completion) {
        super(completion);
        this.owner = checkinViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit set, low bits kept: label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.signInWithPhone(null, null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new s4.l_2(outcome);
    }
}
