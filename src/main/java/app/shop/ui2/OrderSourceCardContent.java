/*
 * Draws one full-width row of three status entries separated by two thin dividers. Each entry
 * shows a fixed label together with one of the three stored booleans. Each entry's click is a
 * ViewModelAction on the same MainViewModel, with kind 15, 16 or 17. The actions are stored
 * through the composer and rebuilt only when the view model is flagged as changed or the slot is
 * still empty.
 */
package app.shop.ui2;

import app.checkin.MainViewModel;
import app.rebate.ui.AppScreens;
import app.shop.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class OrderSourceCardContent
implements Function3 {
    /**
     * The three booleans are only passed to BindingStatusRow as its second argument and have no
     * effect on which actions are built.
     */
    public final boolean taobaoOn;
    public final MainViewModel viewModel;
    public final boolean pinduoduoOn;
    public final boolean alipayOn;

    /**
     * The view model sits between the first flag and the other two, so the argument order differs
     * from the field order.
     */
    public OrderSourceCardContent(boolean taobaoOn, MainViewModel mainViewModel, boolean pinduoduoOn, boolean alipayOn) {
        this.taobaoOn = taobaoOn;
        this.viewModel = mainViewModel;
        this.pinduoduoOn = pinduoduoOn;
        this.alipayOn = alipayOn;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        c0.v_2 scope = (c0.v_2) scopeArg;
        x0.o_2 composer = (x0.o_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$YjCardGroup");
        // Only composer.P() runs when changed & 0x11 equals 16 and composer.B() is true. For
        // example, changed = 16 qualifies and changed = 17 does not.
        if ((changed & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            J0.l_2 modifier = J0.l_2.a;
            J0.o_2 rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), 12,
                    11);
            c0.S_2 rowPolicy = c0.Q_2.a(c0.j_2.f, J0.b_2.k, composer, 54);
            // Opens the row node with the same read, open, set order used by the other card
            // contents. The final composer.p(true) closes it.
            int rowHash = composer.P;
            x0.e0_2 rowLocals = composer.m();
            J0.o_2 rowMaterialized = J0.a_2.d(rowModifier, composer);
            i1.n_2 constructor = i1.i.b;
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            x0.d_2.U(i1.i.e, rowPolicy, composer);
            x0.d_2.U(i1.i.d, rowLocals, composer);
            i1.h_2 setKeyHash = i1.i.f;
            if (composer.O || !Intrinsics.areEqual(composer.K(), rowHash)) {
                A.n_2.y(rowHash, composer, rowHash, setKeyHash);
            }
            x0.d_2.U(i1.i.c, rowMaterialized, composer);
            // Each action has its own group key. All three depend only on mainViewModel, so a
            // change to the flags alone reuses the stored actions.
            composer.U(-752407787);
            MainViewModel mainViewModel = this.viewModel;
            boolean changedTaobao = composer.h(mainViewModel);
            Object taobaoAction = composer.K();
            x0.O_2 empty = x0.l_2.a;
            if (changedTaobao || taobaoAction == empty) {
                // The constants 15, 16 and 17 tie each entry to its own ViewModelAction kind, so
                // the entries must keep this order.
                taobaoAction = new ViewModelAction(mainViewModel, 15);
                composer.e0(taobaoAction);
            }
            Function0 onTaobao = (Function0) taobaoAction;
            composer.p(false);
            AppScreens.BindingStatusRow("\u6dd8\u5b9d\u8ddf\u5355", this.taobaoOn, onTaobao, composer, 54);
            // Thin vertical divider between the sources
            float dividerWidth = (float) 0.5;
            // Each divider is 0.5 by 22 and filled with AppColors.line. The second divider repeats
            // the same modifier chain inline.
            J0.o_2 dividerWidthModifier = androidx.compose.foundation.layout.c_2.o(modifier, dividerWidth);
            float dividerHeight = 22;
            J0.o_2 dividerModifier = androidx.compose.foundation.layout.c_2.f(dividerWidthModifier, dividerHeight);
            long dividerColor = AppColors.line;
            A.c_2 rectangle = Q0.K_2.a_4;
            c0.o_2.a(androidx.compose.foundation.a_2.b(dividerModifier, dividerColor, rectangle), composer, 0);
            composer.U(-752399499);
            boolean changedPinduoduo = composer.h(mainViewModel);
            Object pinduoduoAction = composer.K();
            if (changedPinduoduo || pinduoduoAction == empty) {
                pinduoduoAction = new ViewModelAction(mainViewModel, 16);
                composer.e0(pinduoduoAction);
            }
            Function0 onPinduoduo = (Function0) pinduoduoAction;
            composer.p(false);
            AppScreens.BindingStatusRow("\u62fc\u591a\u591a\u8ddf\u5355", this.pinduoduoOn, onPinduoduo, composer, 54);
            c0.o_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.o(modifier,
                    dividerWidth), dividerHeight), dividerColor, rectangle), composer, 0);
            composer.U(-752391213);
            boolean changedAlipay = composer.h(mainViewModel);
            Object alipayAction = composer.K();
            if (changedAlipay || alipayAction == empty) {
                alipayAction = new ViewModelAction(mainViewModel, 17);
                composer.e0(alipayAction);
            }
            Function0 onAlipay = (Function0) alipayAction;
            composer.p(false);
            AppScreens.BindingStatusRow("\u652f\u4ed8\u5b9d\u6536\u6b3e", this.alipayOn, onAlipay, composer, 54);
            // Closes the row opened above.
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
