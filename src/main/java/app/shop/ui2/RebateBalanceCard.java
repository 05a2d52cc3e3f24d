/*
 * Content lambda for a card group. It lays out a column with an accent strip, a label and a large
 * formatted amount, then spacers and a divider. Below that comes a row of three sub-columns
 * showing the wallet's enteredCents, pendingCents and withdrawnCents. The outer column, the row
 * and each sub-column repeat the same composer sequence: read composer.P and composer.m(), build
 * the modifier with J0.a_2.d, call Y, then call l(nodeFactory) or h0() depending on composer.O,
 * and finally apply the policy, locals, key and modifier through x0.d_2.U. A null wallet shows 0
 * in all three stats.
 */
package app.shop.ui2;

import app.checkin.AppUiState;
import com.pellezo.yijing.data.RebateWallet;
import common.TextUnits;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import theme.AppColors;

/**
 * Rebate balance card: the withdrawable amount on top, then a row with the
 * credited, pending and withdrawn totals of the wallet.
 */
public final class RebateBalanceCard implements Function3 {
    public final int amount;
    public final AppUiState state;

    public RebateBalanceCard(int amount, AppUiState state) {
        this.amount = amount;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        c0.v_2 scope = (c0.v_2) o;
        x0.o_2 composer = (x0.o_2) o1;
        int changed = ((Number) o2).intValue();
        // The receiver must be non-null; otherwise this check throws with the receiver name in the
        // message.
        Intrinsics.checkNotNullParameter(scope, "$this$YjCardGroup");
        // Mask 0x11 equal to 16 means bit 0x10 is set and 0x01 is clear. Only then is composer.B()
        // consulted. For example, changed 16 reaches that call, while 17 or 0 go straight to
        // drawing.
        if ((changed & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            // This one base modifier is reused for the strip, the padding, every spacer and all
            // three sub-columns.
            J0.l_2 modifier = J0.l_2.a;
            // thin accent strip across the top of the card
            c0.o_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(modifier,
                    1.0F), 2), AppColors.accent, Q0.K_2.a_4), composer, 0);
            J0.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(modifier, 18);
            c0.d_2 verticalArrangement = c0.j_2.c;
            J0.e_2 horizontalAlignment = J0.b_2.m;
            c0.u_2 columnPolicy = c0.s_2.a(verticalArrangement, horizontalAlignment, composer, 0);
            int columnKey = composer.P;
            x0.e0_2 columnLocals = composer.m();
            J0.o_2 columnModifier = J0.a_2.d(paddedModifier, composer);
            // The node factory and the four setters read below are reused unchanged by the row and
            // by every sub-column, so they must be fetched before those blocks.
            i1.n_2 nodeFactory = i1.i.b;
            composer.Y();
            // The same two-way choice on composer.O recurs for every container in this card.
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
            // The key setter runs only when composer.O is set or composer.K() differs from
            // columnKey, so a matching value is not written again.
            if (composer.O || !Intrinsics.areEqual(composer.K(), columnKey)) {
                A.n_2.y(columnKey, composer, columnKey, setKeyHash);
            }
            i1.h_2 setModifier = i1.i.c;
            x0.d_2.U(setModifier, columnModifier, composer);
            long labelSize = TextUnits.sp(12.5);
            // Label texts pass 3078 and 131058 with a null weight, while value texts pass 199680
            // and 131026 with a weight. Each pair of ints belongs with its argument shape.
            u0.H0_2.b("可提现余额（元）", null, AppColors.textSecondary, labelSize, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 6), composer);
            // The headline comes from the constructor amount, while the three stats below read
            // state.wallet.
            String amountText = TextUnits.formatAmount(amount);
            long amountSize = TextUnits.sp(32);
            w1.k_2 amountWeight = w1.k_2.f;
            long primary = AppColors.primary;
            u0.H0_2.b(amountText, null, primary, amountSize, null, amountWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0,
                    131026);
            c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 14), composer);
            u0.k0_2.c(null, (float) 0.5, Q0.u_2.c(AppColors.divider, 0.7F), composer, 48, 1);
            c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 12), composer);
            J0.o_2 fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
            c0.S_2 rowPolicy = c0.Q_2.a(c0.j_2.f, J0.b_2.j, composer, 6);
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
            // credited total
            c0.u_2 creditedPolicy = c0.s_2.a(verticalArrangement, horizontalAlignment, composer, 0);
            int creditedKey = composer.P;
            x0.e0_2 creditedLocals = composer.m();
            J0.o_2 creditedModifier = J0.a_2.d(modifier, composer);
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            x0.d_2.U(setMeasurePolicy, creditedPolicy, composer);
            x0.d_2.U(setLocals, creditedLocals, composer);
            if (composer.O || !Intrinsics.areEqual(composer.K(), creditedKey)) {
                A.n_2.y(creditedKey, composer, creditedKey, setKeyHash);
            }
            x0.d_2.U(setModifier, creditedModifier, composer);
            long statLabelSize = TextUnits.sp(11);
            long mutedColor = AppColors.textMuted;
            u0.H0_2.b("累计入账", null, mutedColor, statLabelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3078, 0, 131058);
            // The wallet is read from state here for the credited value. The pending block reads
            // it again into currentWallet, and the withdrawn block reuses that variable.
            AppUiState state = this.state;
            RebateWallet wallet = state.wallet;
            // With a null wallet this formats 0; otherwise enteredCents is formatted directly.
            String creditedText = TextUnits.formatAmount(wallet != null ? wallet.enteredCents : 0);
            long statValueSize = TextUnits.sp(14);
            w1.k_2 statWeight = w1.k_2.e;
            u0.H0_2.b(creditedText, null, primary, statValueSize, null, statWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0,
                    131026);
            // Each sub-column ends with composer.p(true) before the next one starts its own
            // sequence.
            composer.p(true);
            // pending rebate
            c0.u_2 pendingPolicy = c0.s_2.a(verticalArrangement, horizontalAlignment, composer, 0);
            int pendingKey = composer.P;
            x0.e0_2 pendingLocals = composer.m();
            J0.o_2 pendingModifier = J0.a_2.d(modifier, composer);
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            x0.d_2.U(setMeasurePolicy, pendingPolicy, composer);
            x0.d_2.U(setLocals, pendingLocals, composer);
            if (composer.O || !Intrinsics.areEqual(composer.K(), pendingKey)) {
                A.n_2.y(pendingKey, composer, pendingKey, setKeyHash);
            }
            x0.d_2.U(setModifier, pendingModifier, composer);
            u0.H0_2.b("待结算返现", null, mutedColor, TextUnits.sp(11), null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3078, 0, 131058);
            RebateWallet currentWallet = state.wallet;
            // Pending follows the same null-wallet fallback, but its value is drawn in
            // AppColors.warning instead of primary.
            String pendingText = TextUnits.formatAmount(currentWallet != null ? currentWallet.pendingCents : 0);
            long pendingSize = TextUnits.sp(14);
            u0.H0_2.b(pendingText, null, AppColors.warning, pendingSize, null, statWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    199680, 0, 131026);
            composer.p(true);
            // withdrawn total
            c0.u_2 withdrawnPolicy = c0.s_2.a(verticalArrangement, horizontalAlignment, composer, 0);
            int withdrawnKey = composer.P;
            x0.e0_2 withdrawnLocals = composer.m();
            J0.o_2 withdrawnModifier = J0.a_2.d(modifier, composer);
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            x0.d_2.U(setMeasurePolicy, withdrawnPolicy, composer);
            x0.d_2.U(setLocals, withdrawnLocals, composer);
            if (composer.O || !Intrinsics.areEqual(composer.K(), withdrawnKey)) {
                A.n_2.y(withdrawnKey, composer, withdrawnKey, setKeyHash);
            }
            x0.d_2.U(setModifier, withdrawnModifier, composer);
            u0.H0_2.b("已提现", null, mutedColor, TextUnits.sp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3078, 0, 131058);
            Integer withdrawn;
            int withdrawnValue;
            // withdrawnCents is a nullable Integer, so a null wallet and a null field both fall
            // back to 0. For example, a wallet whose withdrawnCents is null shows the same text as
            // no wallet at all.
            if (currentWallet != null && (withdrawn = currentWallet.withdrawnCents) != null) {
                withdrawnValue = withdrawn;
            } else {
                withdrawnValue = 0;
            }
            u0.H0_2.b(TextUnits.formatAmount(withdrawnValue), null, primary, TextUnits.sp(14), null, statWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 199680, 0, 131026);
            // After the last value text, l3.a_2.j receives three true flags, where the earlier
            // sub-columns each ended with a single composer.p(true).
            l3.a_2.j(composer, true, true, true);
        }
        return Unit.INSTANCE;
    }
}
