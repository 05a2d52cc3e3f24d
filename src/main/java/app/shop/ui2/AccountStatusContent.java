/*
 * Renders an account-status panel for the ShopState passed in at construction. A
 * LoginRequiredState and a NoticeState each get a column holding a title, the state's message and
 * a row with two click actions, while any other state gets an empty group and nothing is drawn.
 * Each click action is built once, stored through composer2.e0 and read back through
 * composer2.K(). It is rebuilt only when an object it captures fails the composer2.h or
 * composer2.f check. The two branches mirror each other, but the reset action and the callback
 * action swap positions.
 */
package app.shop.ui2;

import app.checkin.MainViewModel;
import app.theme.AppColors;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AccountStatusContent implements Function2 {
    public final ShopState loginState;
    /**
     * Shared by the ResetAction built in each branch. Those actions are rebuilt only when
     * composer2.h(inFlight) reports a change, so swapping this instance is what refreshes them.
     */
    public final AtomicBoolean inFlight;
    public final Function0 onSecondary;
    public final MainViewModel viewModel;
    /**
     * The four holders are never read here; they are only forwarded into the cached actions.
     * Because they are not part of any rebuild check, a different holder on its own does not
     * replace an action that is already stored.
     */
    public final x0.U_2 emailState;
    public final x0.U_2 passwordState;
    public final x0.U_2 codeState;
    public final x0.U_2 captchaState;
    public AccountStatusContent(ShopState shopState, AtomicBoolean atomicBoolean, Function0 function0, MainViewModel mainViewModel, x0.U_2 emailState, x0.U_2 passwordState, x0.U_2 codeState, x0.U_2 captchaState) {
        this.loginState = shopState;
        this.inFlight = atomicBoolean;
        this.onSecondary = function0;
        this.viewModel = mainViewModel;
        this.emailState = emailState;
        this.passwordState = passwordState;
        this.codeState = codeState;
        this.captchaState = captchaState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        x0.o_2 composer2 = (x0.o_2) composer;
        // With changed = 6, the expression 6 & 3 gives 2, so if composer2.B() is true only
        // composer2.P() runs and nothing is emitted. With changed = 7, the result is 3 and the
        // panel is built.
        if ((((Number) changed).intValue() & 3) == 2 && composer2.B()) {
            composer2.P();
        } else {
            // loginState is read once into a local, so the instanceof checks and the casts below
            // all see the same object.
            ShopState state = this.loginState;
            boolean loginRequired = state instanceof LoginRequiredState;
            J0.f_2 verticalAlignment = J0.b_2.j;
            J0.e_2 horizontalAlignment = J0.b_2.m;
            // This is the sentinel that composer2.K() is compared against. Equality means no
            // action has been stored in that position yet, which forces the first build.
            x0.O_2 empty = x0.l_2.a;
            x0.U_2 codeSlot = this.codeState;
            x0.U_2 captchaSlot = this.captchaState;
            J0.l_2 modifier = J0.l_2.a;
            Function0 secondary = this.onSecondary;
            // Only the login-required and notice states render content.
            if (loginRequired) {
                // Each branch passes its own key to composer2.U (-924307604, -922144858 and
                // 385954954), so the three branches never share a key.
                composer2.U(-924307604);
                J0.o_2 columnModifier = androidx.compose.foundation.layout.a_2.i(modifier, 22);
                c0.u_2 columnPolicy = c0.s_2.a(c0.j_2.c, horizontalAlignment, composer2, 0);
                int columnKey = composer2.P;
                x0.e0_2 columnLocals = composer2.m();
                J0.o_2 columnMaterialized = J0.a_2.d(columnModifier, composer2);
                i1.j_2.p0.getClass();
                i1.n_2 constructor = i1.i.b;
                composer2.Y();
                // composer2.O chooses between l(constructor) and h0(). The row below repeats the
                // same choice and reuses this constructor value.
                if (composer2.O) {
                    composer2.l(constructor);
                } else {
                    composer2.h0();
                }
                i1.h_2 setMeasurePolicy = i1.i.e;
                x0.d_2.U(setMeasurePolicy, columnPolicy, composer2);
                i1.h_2 setLocals = i1.i.d;
                x0.d_2.U(setLocals, columnLocals, composer2);
                i1.h_2 setCompositeKey = i1.i.f;
                // The composite key is written again only when composer2.O is true or the stored
                // value differs from columnKey. An unchanged key therefore costs just the
                // comparison.
                if (composer2.O || !Intrinsics.areEqual(composer2.K(), columnKey)) {
                    A.n_2.y(columnKey, composer2, columnKey, setCompositeKey);
                }
                i1.h_2 setModifier = i1.i.c;
                x0.d_2.U(setModifier, columnMaterialized, composer2);
                // Sizes are shared by both branches: the title is 17 with weight w1.k_2.f, and the
                // body is 14 with line height 20.
                long titleSize = C.e_2.L(17);
                w1.k_2 titleWeight = w1.k_2.f;
                // In this branch the title is a fixed string. The notice branch reads its title
                // from the state instead.
                u0.H0_2.b("请先登录衣镜正式账号", null, AppColors.textPrimary, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199686, 0, 131026);
                float gap = 10;
                c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifier, gap), composer2);
                // The cast holds because this branch is entered only when loginRequired is true.
                LoginRequiredState loginRequiredState = (LoginRequiredState) state;
                long bodySize = C.e_2.L(14);
                long bodyColor = AppColors.textSecondary;
                long lineHeight = C.e_2.L(20);
                u0.H0_2.b(loginRequiredState.message, null, bodyColor, bodySize, null, null, null, 0L, null, null,
                        lineHeight, 0, false, 0, 0, null, null, composer2, 3072, 6, 130034);
                c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 18), composer2);
                // The row spacing reuses gap (10), so the gap under the title and the gap between
                // the two actions are the same size.
                c0.S_2 rowPolicy = c0.Q_2.a(c0.j_2.h(gap), verticalAlignment, composer2, 6);
                int rowKey = composer2.P;
                x0.e0_2 rowLocals = composer2.m();
                J0.o_2 rowMaterialized = J0.a_2.d(modifier, composer2);
                composer2.Y();
                if (composer2.O) {
                    composer2.l(constructor);
                } else {
                    composer2.h0();
                }
                x0.d_2.U(setMeasurePolicy, rowPolicy, composer2);
                x0.d_2.U(setLocals, rowLocals, composer2);
                if (composer2.O || !Intrinsics.areEqual(composer2.K(), rowKey)) {
                    A.n_2.y(rowKey, composer2, rowKey, setCompositeKey);
                }
                x0.d_2.U(setModifier, rowMaterialized, composer2);
                // Both actions share corner 11, height 44 and the 1.0F value from c0.T_2.a, so the
                // two are built with identical sizing.
                float corner = 11;
                j0.d_2 primaryShape = j0.e_2.a(corner);
                J0.o_2 weighted = c0.T_2.a(1.0F);
                float buttonHeight = 44;
                J0.o_2 primaryModifier = androidx.compose.foundation.layout.c_2.f(weighted, buttonHeight);
                composer2.U(-2071709576);
                AtomicBoolean atomicBoolean = this.inFlight;
                // The primary action is rebuilt only when composer2.h(inFlight) reports a change
                // or nothing has been stored yet.
                boolean inFlightChanged = composer2.h(atomicBoolean);
                Object primaryAction = composer2.K();
                if (inFlightChanged || primaryAction == empty) {
                    // The final argument is 1 here and 2 in the notice branch, so the two branches
                    // hand ResetAction different variants with the same captured holders.
                    primaryAction = new ResetAction(atomicBoolean, this.emailState, this.passwordState, codeSlot, captchaSlot, 1);
                    composer2.e0(primaryAction);
                }
                Function0 onPrimary = (Function0) primaryAction;
                // This pairs with the composer2.U(-2071709576) call placed around the cached
                // lookup.
                composer2.p(false);
                u0.k0_2.e(onPrimary, primaryModifier, false, primaryShape, null, null, null, null, null, ShopComposables.loginPrimaryLabel,
                        composer2, 805306368, 500);
                c0.M_2 buttonPadding = u0.k_2.a;
                u0.j_2 secondaryColors = u0.k_2.a(AppColors.accent, composer2);
                j0.d_2 secondaryShape = j0.e_2.a(corner);
                J0.o_2 secondaryModifier = androidx.compose.foundation.layout.c_2.f(c0.T_2.a(1.0F), buttonHeight);
                composer2.U(-2071693141);
                // The non-short-circuit | means both composer2.f(secondary) and
                // composer2.h(viewModel) run on every pass, even when the first one already
                // reports a change.
                boolean secondaryChanged = composer2.f(secondary);
                MainViewModel mainViewModel = this.viewModel;
                boolean invalid = secondaryChanged | composer2.h(mainViewModel);
                Object secondaryAction = composer2.K();
                if (invalid || secondaryAction == empty) {
                    // The secondary handler captures the callback, the view model and only the
                    // captcha holder, with variant 3.
                    secondaryAction = new BulletinClickHandler(secondary, mainViewModel, captchaSlot, 3);
                    composer2.e0(secondaryAction);
                }
                Function0 onSecondaryClick = (Function0) secondaryAction;
                composer2.p(false);
                u0.k0_2.b(onSecondaryClick, secondaryModifier, false, secondaryShape, secondaryColors, null, null, null, null, ShopComposables.loginSecondaryLabel,
                        composer2, 805306368, 484);
                // This call runs once after both nested layouts are complete, and the notice
                // branch ends the same way.
                l3.a_2.j(composer2, true, true, false);
            } else if (state instanceof NoticeState) {
                // The notice branch reuses the same column-and-row structure. Its primary action
                // forwards to the onSecondary callback, and the reset action moves to the second
                // position.
                composer2.U(-922144858);
                J0.o_2 columnModifier = androidx.compose.foundation.layout.a_2.i(modifier, 22);
                c0.u_2 columnPolicy = c0.s_2.a(c0.j_2.c, horizontalAlignment, composer2, 0);
                int columnKey = composer2.P;
                x0.e0_2 columnLocals = composer2.m();
                J0.o_2 columnMaterialized = J0.a_2.d(columnModifier, composer2);
                i1.j_2.p0.getClass();
                i1.n_2 constructor = i1.i.b;
                composer2.Y();
                if (composer2.O) {
                    composer2.l(constructor);
                } else {
                    composer2.h0();
                }
                i1.h_2 setMeasurePolicy = i1.i.e;
                x0.d_2.U(setMeasurePolicy, columnPolicy, composer2);
                i1.h_2 setLocals = i1.i.d;
                x0.d_2.U(setLocals, columnLocals, composer2);
                i1.h_2 setCompositeKey = i1.i.f;
                if (composer2.O || !Intrinsics.areEqual(composer2.K(), columnKey)) {
                    A.n_2.y(columnKey, composer2, columnKey, setCompositeKey);
                }
                i1.h_2 setModifier = i1.i.c;
                x0.d_2.U(setModifier, columnMaterialized, composer2);
                // The cast holds because this branch is reached only after the instanceof
                // NoticeState test.
                NoticeState noticeState = (NoticeState) state;
                long titleSize = C.e_2.L(17);
                w1.k_2 titleWeight = w1.k_2.f;
                long titleColor = AppColors.textPrimary;
                u0.H0_2.b(noticeState.title, null, titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199680, 0, 131026);
                float gap = 10;
                c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifier, gap), composer2);
                long bodySize = C.e_2.L(14);
                long bodyColor = AppColors.textSecondary;
                long lineHeight = C.e_2.L(20);
                u0.H0_2.b(noticeState.message, null, bodyColor, bodySize, null, null, null, 0L, null, null,
                        lineHeight, 0, false, 0, 0, null, null, composer2, 3072, 6, 130034);
                c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 18), composer2);
                c0.S_2 rowPolicy = c0.Q_2.a(c0.j_2.h(gap), verticalAlignment, composer2, 6);
                int rowKey = composer2.P;
                x0.e0_2 rowLocals = composer2.m();
                J0.o_2 rowMaterialized = J0.a_2.d(modifier, composer2);
                composer2.Y();
                if (composer2.O) {
                    composer2.l(constructor);
                } else {
                    composer2.h0();
                }
                x0.d_2.U(setMeasurePolicy, rowPolicy, composer2);
                x0.d_2.U(setLocals, rowLocals, composer2);
                if (composer2.O || !Intrinsics.areEqual(composer2.K(), rowKey)) {
                    A.n_2.y(rowKey, composer2, rowKey, setCompositeKey);
                }
                x0.d_2.U(setModifier, rowMaterialized, composer2);
                float corner = 11;
                j0.d_2 primaryShape = j0.e_2.a(corner);
                J0.o_2 weighted = c0.T_2.a(1.0F);
                float buttonHeight = 44;
                J0.o_2 primaryModifier = androidx.compose.foundation.layout.c_2.f(weighted, buttonHeight);
                composer2.U(-2071639568);
                boolean secondaryChanged = composer2.f(secondary);
                Object primaryAction = composer2.K();
                // This action depends only on the callback, so a change to inFlight does not
                // rebuild it.
                if (secondaryChanged || primaryAction == empty) {
                    primaryAction = new DelegatingAction(secondary, 3);
                    composer2.e0(primaryAction);
                }
                Function0 onPrimary = (Function0) primaryAction;
                composer2.p(false);
                u0.k0_2.e(onPrimary, primaryModifier, false, primaryShape, null, null, null, null, null, ShopComposables.noticePrimaryLabel,
                        composer2, 805306368, 500);
                c0.M_2 buttonPadding = u0.k_2.a;
                u0.j_2 secondaryColors = u0.k_2.a(AppColors.accent, composer2);
                j0.d_2 secondaryShape = j0.e_2.a(corner);
                J0.o_2 secondaryModifier = androidx.compose.foundation.layout.c_2.f(c0.T_2.a(1.0F), buttonHeight);
                composer2.U(-2071623624);
                AtomicBoolean atomicBoolean = this.inFlight;
                boolean inFlightChanged = composer2.h(atomicBoolean);
                Object secondaryAction = composer2.K();
                if (inFlightChanged || secondaryAction == empty) {
                    // Here ResetAction gets variant 2, unlike the variant 1 used in the login
                    // branch.
                    secondaryAction = new ResetAction(atomicBoolean, this.emailState, this.passwordState, codeSlot, captchaSlot, 2);
                    composer2.e0(secondaryAction);
                }
                Function0 onSecondaryClick = (Function0) secondaryAction;
                composer2.p(false);
                u0.k0_2.b(onSecondaryClick, secondaryModifier, false, secondaryShape, secondaryColors, null, null, null, null, ShopComposables.noticeSecondaryLabel,
                        composer2, 805306368, 484);
                l3.a_2.j(composer2, true, true, false);
            } else {
                // Any state that is neither of the two types opens a keyed group and closes it at
                // once, with no content.
                composer2.U(385954954);
                composer2.p(false);
            }
        }
        return Unit.INSTANCE;
    }
}
