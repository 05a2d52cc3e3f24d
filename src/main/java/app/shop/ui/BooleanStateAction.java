/*
 * Zero-argument action that writes a Boolean into one held value, chosen by kind: 0 clears it, 2
 * sets it, and every other kind negates it.
 */
package app.shop.ui;

import kotlin.jvm.functions.Function0;

import C.TextUnits;

import app.scan.ScanHelpers;

import x0.U_2;

import s4.Unit;

public final class BooleanStateAction implements Function0 {
    public final int kind;
    public final U_2 state;

    public BooleanStateAction(int i, U_2 mutableState) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.state.setValue(false);
                return Unit.INSTANCE;
            // Kinds 1 and 3 negate what TextUnits.readFlag or ScanHelpers.isEnabled report for the
            // holder, rather than reading the holder directly.
            case 1:
                U_2 mutableState = this.state;
                mutableState.setValue(!TextUnits.readFlag(mutableState));
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 3:
                U_2 mutableState2 = this.state;
                mutableState2.setValue(!ScanHelpers.isEnabled(mutableState2));
                return Unit.INSTANCE;
            // Any kind other than 0 to 3 lands here, and the cast and unboxing expect a non-null
            // Boolean in the holder.
            default:
                U_2 mutableState3 = this.state;
                mutableState3.setValue(!((Boolean) mutableState3.getValue()).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
