/*
 * Wraps a text-amount action as a no-argument callback whose kind picks the target. Each
 * invocation reads the current string in valueState, so it uses the latest input rather than the
 * text present at construction. Kind 0 hands that string to the view model directly.
 */
package app.shop.ui2;

import androidx.compose.runtime.MutableState;
import app.checkin.MainViewModel;
import app.checkin.WithdrawalJob;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AmountTextAction implements Function0 {
    // Selects which of the merged actions this instance performs.
    public final int kind;
    public final MutableState valueState;
    public final MainViewModel viewModel;

    public AmountTextAction(MainViewModel mainViewModel, MutableState valueState, int i) {
        this.kind = i;
        this.viewModel = mainViewModel;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = (String) this.valueState.getValue();
                this.viewModel.submitText(str);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 puts the current text in a WithdrawalJob and passes it to
                // R4.x.r, together with the value N_2.i returns for this view model.
                String str2 = (String) this.valueState.getValue();
                MainViewModel mainViewModel2 = this.viewModel;
                R4.x.r(androidx.lifecycle.N_2.i(mainViewModel2), null, null, new WithdrawalJob(mainViewModel2, str2, null), 3);
                return Unit.INSTANCE;
        }
    }
}
