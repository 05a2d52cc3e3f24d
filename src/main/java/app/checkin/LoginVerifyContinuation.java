/*
 * Resumes handleLoginResponse on its MainViewModel once a suspended step completes, returning
 * whatever that method returns without wrapping it, unlike the other continuations in this
 * package.
 */
package app.checkin;

import api.ApiException;
import com.pellezo.yijing.data.LoginVerifyResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** handleLoginResponse 挂起时保存局部变量的续体。 */
public final class LoginVerifyContinuation extends ContinuationImpl {
    public MainViewModel L$0;
    public LoginVerifyResponse L$1;
    public String L$2;
    public int label;
    public final MainViewModel owner;
    public Object result;

    public LoginVerifyContinuation(MainViewModel checkinViewModel, ContinuationImpl completion) {
        super(completion);
        this.owner = checkinViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so the low bits stay; label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleLoginResponse(null, null, this);
    }
}
