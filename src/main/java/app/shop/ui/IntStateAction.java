/*
 * Zero-argument action holding an int, where the constructor used fixes kind. The (MainViewModel,
 * int) form selects that tab, and the (int, holder) form writes TextUnits.formatValue of the int
 * into the holder.
 */
package app.shop.ui;

import kotlin.jvm.functions.Function0;

import C.TextUnits;

import app.checkin.MainViewModel;

import x0.U_2;

import s4.Unit;

public final class IntStateAction implements Function0 {
    public final int kind;
    public final int value;
    public final Object target;

    public IntStateAction(int i, U_2 textState) {
        kind = 1;
        this.value = i;
        this.target = textState;
    }

    public IntStateAction(MainViewModel mainViewModel, int i) {
        this.kind = 0;
        this.target = mainViewModel;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((MainViewModel) target).selectTab(value);
                return Unit.INSTANCE;
            // Every kind other than 0 comes only from the (int, holder) constructor, and it
            // formats value again on each call.
            default:
                ((U_2) target).setValue(TextUnits.formatValue(value));
                return Unit.INSTANCE;
        }
    }
}
