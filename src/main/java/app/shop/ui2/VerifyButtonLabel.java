/*
 * Supplies the text for a verify button, chosen by two inputs. The rescanning flag takes priority.
 * When it is false, the Boolean held in state picks the in-progress text if true and the confirm
 * text if false.
 */
package app.shop.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyButtonLabel implements Function3 {
    public final boolean rescanning;

    public final x0.U_2 state;
    public VerifyButtonLabel(x0.U_2 state, boolean rescanning) {
        this.rescanning = rescanning;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        c0.T_2 rowScope = (c0.T_2) scope;
        x0.o_2 composer2 = (x0.o_2) composer;
        int changedFlags = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        if ((changedFlags & 0x11) == 16 && composer2.B()) {
            composer2.P();
        } else {
            // The state value is read only when rescanning is false, and it must hold a Boolean.
            // For example, rescanning false with state true gives "验证中…".
            String str = this.rescanning ? "重新扫描" : ((Boolean) this.state.getValue()).booleanValue() ? "验证中…" : "确认验证";
            u0.H0_2.b(str, null, Q0.u_2.c, C.e_2.K(16.5), null, w1.k_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 200064, 0, 131026);
        }
        return Unit.INSTANCE;
    }
}
