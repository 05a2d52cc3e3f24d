/*
 * Builds the fields of a login card: a phone input that is always shown, a separator, and then
 * either an SMS code input with a verify-code trailing row or a password input, depending on
 * whether loginMode holds "sms". Each input's change callback is a ShopLambda bound to its state
 * holder and kept through K() and e0(). The eleven constructor values are stored as fields, and in
 * SMS mode eight of them are handed on to VerifyCodeRow for its send-code text.
 */
package app.shop.ui2;

import kotlin.jvm.functions.Function1;
import app.checkin.MainViewModel;
import app.theme.AppColors;

public final class LoginFieldsContent implements F4.f_2 {
    public final x0.U_2 phoneState;
    public final x0.U_2 loginMode;
    public final x0.U_2 smsCodeState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MainViewModel viewModel;
    public final x0.Y_2 countdown;
    /**
     * Passed to VerifyCodeRow as its codeState; the password input reads and writes
     * onPasswordChange, not this field.
     */
    public final x0.U_2 passwordState;
    /**
     * onPhoneChange, onSmsChange and onCodeChange are state holders forwarded to VerifyCodeRow as
     * sendCodeAction, resetState and clearAction; this class never reads them itself.
     */
    public final x0.U_2 onPhoneChange;
    public final x0.U_2 onSmsChange;
    public final x0.U_2 onCodeChange;
    public final x0.U_2 onPasswordChange;

    public LoginFieldsContent(x0.U_2 phoneState, x0.U_2 loginMode, x0.U_2 smsCodeState, kotlinx.coroutines.CoroutineScope scope, MainViewModel viewModel, x0.Y_2 countdown, x0.U_2 passwordState, x0.U_2 onPhoneChange, x0.U_2 onSmsChange, x0.U_2 onCodeChange, x0.U_2 onPasswordChange) {
        this.phoneState = phoneState;
        this.loginMode = loginMode;
        this.smsCodeState = smsCodeState;
        this.scope = scope;
        this.viewModel = viewModel;
        this.countdown = countdown;
        this.passwordState = passwordState;
        this.onPhoneChange = onPhoneChange;
        this.onSmsChange = onSmsChange;
        this.onCodeChange = onCodeChange;
        this.onPasswordChange = onPasswordChange;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        x0.o_2 composerRowHeightComparator;
        int changed;
        c0.v_2 YjCardGroup = (c0.v_2) obj;
        G4.k_2.e(YjCardGroup, "$this$YjCardGroup");
        composerRowHeightComparator = (x0.o_2) obj2;
        changed = ((Number) obj3).intValue();
        // When changed & 17 equals 16 and B() is true, only P() runs and none of the form is
        // emitted.
        if ((changed & 17) == 16 && composerRowHeightComparator.B()) {
            composerRowHeightComparator.P();
        } else {
            x0.U_2 phone = this.phoneState;
            String phoneValue = (String) phone.getValue();
            composerRowHeightComparator.U(1060024428);
            Object phoneInput = composerRowHeightComparator.K();
            x0.O_2 empty = x0.l_2.a;
            // The ShopLambda is created only when K() yields the x0.l_2.a sentinel; there is no
            // input comparison, so a later, different phoneState instance keeps the stored lambda
            // built for the first one.
            if (phoneInput == empty) {
                phoneInput = new ShopLambda(2, phone);
                composerRowHeightComparator.e0(phoneInput);
            }
            Function1 onPhoneInput = (Function1) phoneInput;
            composerRowHeightComparator.p(false);
            C.e_2.d("手机号", phoneValue, onPhoneInput, "请输入 11 位手机号", 4, false, null, composerRowHeightComparator, 28038, 96);
            u0.k0_2.c(androidx.compose.foundation.layout.a_2.k(J0.l_2.a, 16, 0.0f, 2), (float) 0.5d, Q0.u_2.c(AppColors.divider, 0.7f), composerRowHeightComparator, 438, 0);
            x0.U_2 mode = this.loginMode;
            // Any loginMode value other than exactly "sms" shows the password input; each branch
            // opens its own U key and closes with p(false).
            if (G4.k_2.a((String) mode.getValue(), "sms")) {
                composerRowHeightComparator.U(-1498460763);
                final x0.U_2 smsCode = this.smsCodeState;
                String smsValue = (String) smsCode.getValue();
                composerRowHeightComparator.U(1060043466);
                Object smsInput = composerRowHeightComparator.K();
                if (smsInput == empty) {
                    smsInput = new ShopLambda(3, smsCode);
                    composerRowHeightComparator.e0(smsInput);
                }
                Function1 onSmsInput = (Function1) smsInput;
                composerRowHeightComparator.p(false);
                // The trailing row is a VerifyCodeRow wrapped by F0.h_2.b with key -129200854; it
                // receives the view model, the scope and six state holders.
                C.e_2.d("验证码", smsValue, onSmsInput, "6 位短信验证码", 3, false, F0.h_2.b(-129200854, new VerifyCodeRow(this.viewModel, this.scope, this.passwordState, this.phoneState, this.onPhoneChange, this.onSmsChange, this.onCodeChange, this.countdown), composerRowHeightComparator), composerRowHeightComparator, 1600902, 32);
                composerRowHeightComparator.p(false);
            } else {
                composerRowHeightComparator.U(-1495850656);
                final x0.U_2 password = this.onPasswordChange;
                String passwordValue = (String) password.getValue();
                composerRowHeightComparator.U(1060130052);
                Object passwordInput = composerRowHeightComparator.K();
                if (passwordInput == empty) {
                    passwordInput = new ShopLambda(4, password);
                    composerRowHeightComparator.e0(passwordInput);
                }
                Function1 onPasswordInput = (Function1) passwordInput;
                composerRowHeightComparator.p(false);
                // Unlike the phone and SMS inputs, the password input passes true as its sixth
                // argument.
                C.e_2.d("密码", passwordValue, onPasswordInput, "请输入登录密码", 7, true, null, composerRowHeightComparator, 224646, 64);
                composerRowHeightComparator.p(false);
            }
        }
        return s4.y_2.a;
    }
}
