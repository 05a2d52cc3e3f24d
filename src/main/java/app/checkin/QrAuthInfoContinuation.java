/*
 * Resumes fetchQrAuthInfo on its MainViewModel after a suspension: the delivered value is stored
 * in result, label is marked, and the owner is called again with this object.
 */
package app.checkin;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** fetchQrAuthInfo 挂起时使用的续体，恢复后把结果包装为 Result。 */
public final class QrAuthInfoContinuation extends ContinuationImpl {
    public int label;
    public final MainViewModel owner;
    public Object result;

    public QrAuthInfoContinuation(MainViewModel checkinViewModel, ContinuationImpl completion) {
        super(completion);
        this.owner = checkinViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.fetchQrAuthInfo(null, this);
        // The suspended marker passes through as is; any other outcome is wrapped in a new s4.l_2.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new s4.l_2(outcome);
    }
}
