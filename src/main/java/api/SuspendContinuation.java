/*
 * Holds the state of a suspended WeChatAuthHelper.request call, meaning its label, latest result
 * and saved scope, and resumes it by setting the sign bit of label and calling request again with
 * null arguments and itself as the continuation.
 */
package api;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public R4.m_2 scope;
    public final WeChatAuthHelper owner;

    public SuspendContinuation(WeChatAuthHelper owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.request(null, null, null, this);
        // COROUTINE_SUSPENDED passes up unchanged; any other outcome is wrapped in s4.l_2.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new s4.l_2(outcome);
    }
}
