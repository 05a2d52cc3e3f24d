/*
 * Validates the login form on click and, if it passes, starts a LoginCoroutine in the given scope
 * with the form's state holders. The checks run in order: the agreement flag first, then the phone
 * length. The first failure writes its message into errorMessage and stops there. A passing form
 * leaves errorMessage as it is here.
 */
package app.shop.ui2;

import kotlin.jvm.functions.Function0;
import app.checkin.MainViewModel;

public final class SubmitLoginAction implements Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final x0.U_2 agreed;
    public final x0.U_2 errorMessage;
    public final x0.U_2 phone;
    public final MainViewModel callbacks;
    public final x0.U_2 nameState;
    public final x0.U_2 codeState;
    public final x0.U_2 extraState;
    public final x0.U_2 tokenState;
    public final x0.U_2 sessionState;

    public SubmitLoginAction(kotlinx.coroutines.CoroutineScope scope, x0.U_2 agreed, x0.U_2 errorMessage, x0.U_2 phone, MainViewModel callbacks, x0.U_2 nameState, x0.U_2 codeState, x0.U_2 extraState, x0.U_2 tokenState, x0.U_2 sessionState) {
        this.scope = scope;
        this.agreed = agreed;
        this.errorMessage = errorMessage;
        this.phone = phone;
        this.callbacks = callbacks;
        this.nameState = nameState;
        this.codeState = codeState;
        this.extraState = extraState;
        this.tokenState = tokenState;
        this.sessionState = sessionState;
    }

    @Override // Function0
    public final Object invoke() {
        // agreed must hold a Boolean, or the cast throws. When it is false, the message asks the
        // user to tick the agreement and privacy notice.
        if (!((Boolean) this.agreed.getValue()).booleanValue()) {
            this.errorMessage.setValue("请先勾选同意用户协议与隐私说明");
        } else {
            x0.U_2 phoneState = this.phone;
            // The check counts string characters, so a 10- or 12-character entry is rejected and
            // only exactly 11 passes. The characters themselves are not checked here.
            if (((String) phoneState.getValue()).length() != 11) {
                this.errorMessage.setValue("请输入 11 位手机号");
            } else {
                // Launch the login coroutine in the screen's scope
                R4.BuildersKt.r(this.scope, null, null, new LoginCoroutine(this.callbacks, this.nameState, this.errorMessage, this.codeState, this.extraState, this.tokenState, this.sessionState, phoneState, null), 3);
            }
        }
        return s4.Unit.INSTANCE;
    }
}
