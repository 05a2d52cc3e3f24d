/*
 * Writes a fixed captured string into a MutableState when invoked; kinds 0, 1, 2 and any other all
 * perform the same setValue, so kind has no effect on the outcome.
 */
package app.shop.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTextValueAction implements Function0 {
    // Selects which of the merged actions this instance performs.
    public final int kind;
    public final String value;
    public final MutableState valueState;

    public SetTextValueAction(String str, MutableState valueState, int i) {
        this.kind = i;
        this.value = str;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The state holds exactly the captured value after each call, so repeated
                // invocations leave it unchanged.
                this.valueState.setValue(this.value);
                return Unit.INSTANCE;
            case 1:
                this.valueState.setValue(this.value);
                return Unit.INSTANCE;
            case 2:
                this.valueState.setValue(this.value);
                return Unit.INSTANCE;
            default:
                this.valueState.setValue(this.value);
                return Unit.INSTANCE;
        }
    }
}
