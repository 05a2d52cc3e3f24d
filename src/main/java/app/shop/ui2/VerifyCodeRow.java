/*
 * Draws the trailing part of the SMS code field: a thin separator followed by a send-code text
 * whose label, color and enabled flag follow the countdown and C.e_2.g(codeState). Tapping the
 * text runs a PhoneSubmitAction built from the view model, the coroutine scope, all five state
 * holders and the countdown; it is kept through K() and e0() and rebuilt only when the scope or
 * the view model changes.
 */
package app.shop.ui2;

import kotlin.jvm.functions.Function0;
import app.checkin.MainViewModel;
import app.theme.AppColors;

public final class VerifyCodeRow implements F4.f_2 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MainViewModel viewModel;
    public final x0.Y_2 countdown;
    public final x0.U_2 codeState;
    public final x0.U_2 nameState;
    public final x0.U_2 sendCodeAction;
    public final x0.U_2 resetState;
    public final x0.U_2 clearAction;

    public VerifyCodeRow(
            MainViewModel viewModel,
            kotlinx.coroutines.CoroutineScope scope,
            x0.U_2 codeState,
            x0.U_2 nameState,
            x0.U_2 sendCodeAction,
            x0.U_2 resetState,
            x0.U_2 clearAction,
            x0.Y_2 countdown) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.countdown = countdown;
        this.codeState = codeState;
        this.nameState = nameState;
        this.sendCodeAction = sendCodeAction;
        this.resetState = resetState;
        this.clearAction = clearAction;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        x0.o_2 composerRowHeightComparator;
        int changed;

        c0.T_2 BoxScopeInstance = (c0.T_2) obj;
        composerRowHeightComparator = (x0.o_2) obj2;
        changed = ((Number) obj3).intValue();
        G4.k_2.e(BoxScopeInstance, "$this$LoginFormRow");
        // This is the skip test with the condition inverted: the row is built unless changed & 17
        // equals 16 and B() is true, in which case only P() runs.
        if ((changed & 17) != 16 || !composerRowHeightComparator.B()) {
            c0.o_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.a_2.k(J0.l_2.a, 8, 0.0f, 2), (float) 0.5d), 18), AppColors.divider, Q0.K_2.a_4), composerRowHeightComparator, 6);
            x0.Y_2 countdownState = this.countdown;
            // A countdown of 42 shows 42s 后重发; zero or a negative value shows 获取验证码.
            String label = countdownState.i() > 0 ? countdownState.i() + "s 后重发" : "获取验证码";
            long fontSize = C.e_2.K(13.5d);
            w1.k_2 fontWeight = w1.k_2.d;
            // Color and enabled use different tests: a negative countdown with g false gets
            // AppColors.accent, yet enabled stays false because it requires exactly 0.
            long textColor = countdownState.i() <= 0 && !C.e_2.g(this.codeState) ? AppColors.accent : AppColors.textSecondary;
            boolean enabled = countdownState.i() == 0 && !C.e_2.g(this.codeState);
            composerRowHeightComparator.U(2141376198);
            MainViewModel mainViewModel = this.viewModel;
            boolean scopeChanged = composerRowHeightComparator.h(this.scope);
            kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;
            boolean inputsChanged = scopeChanged | composerRowHeightComparator.h(mainViewModel);
            Object remembered = composerRowHeightComparator.K();
            if (inputsChanged || remembered == x0.l_2.a) {
                // The argument order differs from the constructor's: codeState moves to sixth
                // place after resetState, and the countdown holder itself is passed last.
                remembered = new PhoneSubmitAction(mainViewModel, coroutineScope, this.nameState, this.sendCodeAction, this.resetState, this.codeState, this.clearAction, countdownState);
                composerRowHeightComparator.e0(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composerRowHeightComparator.p(false);
            u0.H0_2.b(label, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.f(J0.l_2.a, enabled, null, onClick, 6), 4, 6), textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerRowHeightComparator, 199680, 0, 131024);
        } else {
            composerRowHeightComparator.P();
        }
        return s4.y_2.a;
    }
}
