/*
 * Content lambda for a card group that lays out a column. The column holds a row with the amount
 * field and an 'all' chip, a full-width submit button, and a hint with the limits. All three
 * controls share the amountInput state. ShopLambda(10, amountInput) is the field's change
 * callback, IntStateAction(amount, amountInput) runs on a chip click, and
 * AmountTextAction(viewModel, amountInput, 1) runs on a button click. Each callback is stored
 * through composer.e0 and reused from composer.K() until its guard returns true or the slot holds
 * x0.l_2.a.
 */
package app.shop.ui2;

import app.checkin.MainViewModel;
import app.shop.ui.IntStateAction;
import common.TextUnits;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import theme.AppColors;
import theme.AppCorners;
import widgets.Buttons;

/**
 * Withdraw card: amount field with an "all" shortcut, the apply button
 * (enabled once the amount reaches the minimum) and the limits hint.
 */
public final class RebateWithdrawCard implements Function3 {
    public final int amount;
    public final int minAmount;
    public final MainViewModel viewModel;
    public final int maxAmount;
    public final x0.U_2 amountInput;

    public RebateWithdrawCard(int amount, int minAmount, MainViewModel viewModel, int maxAmount, x0.U_2 amountInput) {
        this.amount = amount;
        this.minAmount = minAmount;
        this.viewModel = viewModel;
        this.maxAmount = maxAmount;
        this.amountInput = amountInput;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        c0.v_2 scope = (c0.v_2) obj;
        x0.o_2 composer = (x0.o_2) obj2;
        int changed = ((Number) obj3).intValue();
        // The receiver must be non-null; otherwise the check throws with the receiver name in the
        // message.
        Intrinsics.checkNotNullParameter(scope, "$this$YjCardGroup");
        // Mask 0x11 equal to 16 requires bit 0x10 set and 0x01 clear before composer.B() is
        // consulted. For example, changed 16 qualifies, while 17 does not.
        if ((changed & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            J0.l_2 modifier = J0.l_2.a;
            J0.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(modifier, 15);
            c0.u_2 columnPolicy = c0.s_2.a(c0.j_2.c, J0.b_2.m, composer, 0);
            int columnKey = composer.P;
            x0.e0_2 columnLocals = composer.m();
            J0.o_2 columnModifier = J0.a_2.d(paddedModifier, composer);
            i1.n_2 nodeFactory = i1.i.b;
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            i1.h_2 setMeasurePolicy = i1.i.e;
            x0.d_2.U(setMeasurePolicy, columnPolicy, composer);
            i1.h_2 setLocals = i1.i.d;
            x0.d_2.U(setLocals, columnLocals, composer);
            i1.h_2 setKeyHash = i1.i.f;
            if (composer.O || !Intrinsics.areEqual(composer.K(), columnKey)) {
                A.n_2.y(columnKey, composer, columnKey, setKeyHash);
            }
            i1.h_2 setModifier = i1.i.c;
            x0.d_2.U(setModifier, columnModifier, composer);
            J0.o_2 fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
            J0.f_2 centerVertically = J0.b_2.k;
            // spacing 10 serves three uses: the row gap through c0.j_2.h, the chip's second
            // padding argument, and the spacer above the hint.
            float spacing = 10;
            c0.S_2 rowPolicy = c0.Q_2.a(c0.j_2.h(spacing), centerVertically, composer, 54);
            int rowKey = composer.P;
            x0.e0_2 rowLocals = composer.m();
            J0.o_2 rowModifier = J0.a_2.d(fullWidth, composer);
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            x0.d_2.U(setMeasurePolicy, rowPolicy, composer);
            x0.d_2.U(setLocals, rowLocals, composer);
            if (composer.O || !Intrinsics.areEqual(composer.K(), rowKey)) {
                A.n_2.y(rowKey, composer, rowKey, setKeyHash);
            }
            x0.d_2.U(setModifier, rowModifier, composer);
            x0.U_2 amountInput = this.amountInput;
            String value = (String) amountInput.getValue();
            k0.Y_2 keyboardOptions = new k0.Y_2(9, 0, 123);
            j0.d_2 fieldShape = j0.e_2.a(AppCorners.inputRadius);
            J0.o_2 fieldModifier = c0.T_2.a(1.0F);
            composer.U(-182601709);
            // This callback captures only amountInput, so it is built when the slot holds x0.l_2.a
            // and then kept; no other check guards it.
            Object onValueChange = composer.K();
            x0.O_2 empty = x0.l_2.a;
            if (onValueChange == empty) {
                onValueChange = new ShopLambda(10, amountInput);
                composer.e0(onValueChange);
            }
            Function1 onAmountChange = (Function1) onValueChange;
            composer.p(false);
            u0.b0_2.a(value, onAmountChange, fieldModifier, false, false, null, BudgetComposables.withdrawAmountLabel, null, null, null, null, null, null, false, null, keyboardOptions,
                    null, true, 0, 0, null, fieldShape, null, composer, 1572912, 12779520, 0, 6127544);
            long allTextSize = TextUnits.sp(13);
            w1.k_2 allWeight = w1.k_2.d;
            long accent = AppColors.accent;
            J0.o_2 allBackground = androidx.compose.foundation.a_2.b(I4.a_2.Y(modifier, j0.e_2.a(AppCorners.chipRadius)), AppColors.chipBackground, Q0.K_2.a_4);
            composer.U(-182574512);
            int amount = this.amount;
            // The chip callback is rebuilt whenever composer.d(amount) returns true, so the stored
            // IntStateAction is not left holding a stale amount.
            boolean amountChanged = composer.d(amount);
            Object fillAll = composer.K();
            if (amountChanged || fillAll == empty) {
                fillAll = new IntStateAction(amount, amountInput);
                composer.e0(fillAll);
            }
            Function0 onFillAll = (Function0) fillAll;
            composer.p(false);
            J0.o_2 allClickable = androidx.compose.foundation.a_2.f(allBackground, false, null, onFillAll, 7);
            // largeGap 14 is both the chip's first padding argument and the height of the spacer
            // below the row.
            float largeGap = 14;
            J0.o_2 allModifier = androidx.compose.foundation.layout.a_2.j(allClickable, largeGap, spacing);
            u0.H0_2.b("全部", allModifier, accent, allTextSize, null, allWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    199686, 0, 131024);
            composer.p(true);
            c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifier, largeGap), composer);
            int minAmount = this.minAmount;
            // The button state compares the constructor amount, not the typed text, with
            // minAmount, and the test is inclusive. For example, amount 500 with minAmount 1000
            // gives false, and amount 1000 gives true.
            boolean enabled = amount >= minAmount;
            J0.o_2 buttonModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
            composer.U(662510692);
            MainViewModel viewModel = this.viewModel;
            // Only composer.h(viewModel) guards the submit callback. amountInput is captured but
            // is not part of the check.
            boolean viewModelChanged = composer.h(viewModel);
            Object submit = composer.K();
            if (viewModelChanged || submit == empty) {
                submit = new AmountTextAction(viewModel, amountInput, 1);
                composer.e0(submit);
            }
            Function0 onSubmit = (Function0) submit;
            composer.p(false);
            Buttons.primaryButton("申请提现至支付宝", onSubmit, buttonModifier, enabled, false, composer, 390, 16);
            c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifier, spacing), composer);
            // s.t_2.e builds the hint from five parts: a prefix, the formatted minAmount, an en
            // dash, the formatted maxAmount, and a fixed suffix.
            String hint = s.t_2.e("单笔 ", TextUnits.formatAmount(minAmount), "\u2013", TextUnits.formatAmount(maxAmount),
                    "，不收手续费，每日最多 3 次，审核通过后 1\u20133 个工作日到账。");
            long hintSize = TextUnits.sp(12);
            // The hint sets an 18 sp line height on 12 sp text, so wrapped lines get extra
            // spacing.
            long hintLineHeight = TextUnits.sp(18);
            u0.H0_2.b(hint, null, AppColors.textMuted, hintSize, null, null, null, 0L, null, null, hintLineHeight, 0, false, 0, 0, null, null, composer,
                    3072, 6, 130034);
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
