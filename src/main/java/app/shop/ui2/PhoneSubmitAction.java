/*
 * A zero-argument callback that checks the phone input before anything is sent. It first requires
 * the input to be exactly 11 characters, then requires C.e_2.f(agreedState) to return true. Only
 * when both pass does it build a SendCodeCoroutine from the view model and the shared state
 * holders, and pass it to R4.x.r with the scope stored in navigationState. Otherwise it writes a
 * Chinese error message into phoneError, and the length message wins when both checks fail.
 */
package app.shop.ui2;

import app.checkin.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhoneSubmitAction implements Function0 {
    public final kotlinx.coroutines.CoroutineScope navigationState;
    public final x0.U_2 phoneInput;
    public final x0.U_2 phoneError;
    public final x0.U_2 agreedState;
    public final MainViewModel viewModel;
    public final x0.U_2 codeState;
    public final x0.U_2 loadingState;
    public final x0.Y_2 timerState;

    public PhoneSubmitAction(MainViewModel mainViewModel, kotlinx.coroutines.CoroutineScope coroutineScope, x0.U_2 phoneInput, x0.U_2 phoneError, x0.U_2 agreedState, x0.U_2 codeState, x0.U_2 loadingState, x0.Y_2 timerState) {
        this.navigationState = coroutineScope;
        this.phoneInput = phoneInput;
        this.phoneError = phoneError;
        this.agreedState = agreedState;
        this.viewModel = mainViewModel;
        this.codeState = codeState;
        this.loadingState = loadingState;
        this.timerState = timerState;
    }

    @Override
    public final Object invoke() {
        int length = ((String) this.phoneInput.getValue()).length();
        x0.U_2 composeSlot = this.phoneError;
        // Only the character count is checked, not the content. "12345678901" passes; 10 or 12
        // characters fail; eleven letters would also pass this test. A value that is not a String
        // throws ClassCastException at the cast above.
        if (length != 11) {
            composeSlot.setValue("请输入 11 位中国大陆手机号");
        } else if (C.e_2.f(this.agreedState)) {
            R4.x.r(this.navigationState, null, null, new SendCodeCoroutine(this.viewModel, this.codeState, this.phoneError, this.phoneInput, this.loadingState, this.timerState, null), 3);
        } else {
            composeSlot.setValue("请先阅读并勾选同意用户协议与隐私政策");
        }
        return Unit.INSTANCE;
    }
}
