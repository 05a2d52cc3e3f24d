/*
 * Supplies three composable bodies through one Function3, chosen by the kind field. Kind 0 shows
 * the bulletin error text with a reload button. Kind 1 shows a "最近搜索" (recent searches) header
 * with a clear link above a lazy list. Any other kind shows a clear-history link for a top bar.
 * The constructor captures the UI state, the view model and the currentTab holder, and each branch
 * reads them when it runs. Each branch's click handlers are created once and rebuilt only when a
 * change check on a captured object reports true.
 */
package app.shop.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import app.shop.compose.ShopUiHelpers;
import theme.AppColors;
import util.ComposeGroupUtil;

/**
 * Any kind other than 0 or 1 falls to the top-bar branch, which casts its first argument to c0.T_2
 * instead of c0.v_2. Callers must pair the kind with the matching receiver, or the cast throws.
 */
public final class HistoryScreenContent implements F4.Function3 {
    /**
     * Fixed at construction, so one instance always runs the same branch of invoke.
     */
    public final int kind;
    public final AppUiState state;
    public final MainViewModel viewModel;
    /**
     * The holder itself is passed to SearchTextAction and RecentSearchList rather than its current
     * value. The top-bar branch calls getValue on it each time it runs.
     */
    public final x0.U_2 currentTab;

    public HistoryScreenContent(int kind, AppUiState appUiState, MainViewModel mainViewModel, x0.U_2 currentTab) {
        this.kind = kind;
        this.state = appUiState;
        this.viewModel = mainViewModel;
        this.currentTab = currentTab;
    }

    @Override // F4.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                c0.v_2 YjCardGroup = (c0.v_2) obj;
                x0.o_2 composer = (x0.o_2) obj2;
                int changedFlags = ((Number) obj3).intValue();
                G4.Intrinsics.e(YjCardGroup, "$this$YjCardGroup");
                // Skip recomposition when nothing changed
                if ((changedFlags & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    J0.l_2 modifierCompanion = J0.l_2.a;
                    J0.o_2 columnModifier = androidx.compose.foundation.layout.a_2.i(
                            androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), 24);
                    J0.e_2 horizontalAlignment = J0.b_2.n;
                    c0.u_2 columnMeasurePolicy = c0.s_2.a(c0.j_2.c, horizontalAlignment, composer, 48);
                    int keyHash = composer.P;
                    x0.e0_2 locals = composer.m();
                    J0.o_2 materialized = J0.a_2.d(columnModifier, composer);
                    i1.j_2.p0.getClass();
                    i1.n_2 nodeFactory = i1.i.b;
                    // Emit the column node
                    composer.Y();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    x0.d_2.U(i1.i.e, columnMeasurePolicy, composer);
                    x0.d_2.U(i1.i.d, locals, composer);
                    i1.h_2 setKeyHash = i1.i.f;
                    if (composer.O || !G4.Intrinsics.a(composer.K(), keyHash)) {
                        ComposeGroupUtil.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    x0.d_2.U(i1.i.c, materialized, composer);
                    AppUiState appUiState = this.state;
                    // bulletinsError goes straight to the text call with no null or empty check
                    // here, so the caller decides when this error card appears.
                    String str = appUiState.bulletinsError;
                    long textSize = C.e_2.K(13.5d);
                    u0.H0_2.b(str, null, AppColors.textSecondary, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 12), composer);
                    composer.U(-681672790);
                    MainViewModel mainViewModel = this.viewModel;
                    // The two results are combined with | rather than ||, so both h calls always
                    // run. The callback is rebuilt if either result is true or the value read back
                    // is the x0.l_2.a marker. Otherwise the earlier instance is reused.
                    boolean changed = composer.h(mainViewModel) | composer.h(appUiState);
                    Object remembered = composer.K();
                    if (changed || remembered == x0.l_2.a) {
                        // The action code 3 and all three captured values are handed over,
                        // including the currentTab holder object, not a snapshot of its value.
                        remembered = new SearchTextAction(3, appUiState, mainViewModel, this.currentTab);
                        composer.e0(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.p(false);
                    // The label reads "重新加载" (reload), and the callback is the remembered
                    // SearchTextAction.
                    ShopUiHelpers.ToggleButton("重新加载", function0,
                            androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.o(modifierCompanion, 126), 42),
                            false, false, composer, 390, 24);
                    composer.p(true);
                }
                return s4.Unit.INSTANCE;
            }
            case 1: {
                c0.v_2 YjCardGroup2 = (c0.v_2) obj;
                x0.o_2 composer2 = (x0.o_2) obj2;
                int changedFlags2 = ((Number) obj3).intValue();
                G4.Intrinsics.e(YjCardGroup2, "$this$YjCardGroup");
                if ((changedFlags2 & 17) == 16 && composer2.B()) {
                    composer2.P();
                } else {
                    J0.l_2 modifierCompanion2 = J0.l_2.a;
                    J0.o_2 columnModifier2 = androidx.compose.foundation.layout.a_2.i(modifierCompanion2, 14);
                    c0.u_2 columnMeasurePolicy2 = c0.s_2.a(c0.j_2.c, J0.b_2.m, composer2, 0);
                    int columnKeyHash = composer2.P;
                    x0.e0_2 columnLocals = composer2.m();
                    J0.o_2 columnMaterialized = J0.a_2.d(columnModifier2, composer2);
                    i1.j_2.p0.getClass();
                    // This factory and the setter keys pulled into locals below are reused for the
                    // nested header row, so the column and the row are set up with the same
                    // objects.
                    i1.n_2 nodeFactory2 = i1.i.b;
                    // Emit the column node
                    composer2.Y();
                    if (composer2.O) {
                        composer2.l(nodeFactory2);
                    } else {
                        composer2.h0();
                    }
                    i1.h_2 setMeasurePolicy = i1.i.e;
                    x0.d_2.U(setMeasurePolicy, columnMeasurePolicy2, composer2);
                    i1.h_2 setLocals = i1.i.d;
                    x0.d_2.U(setLocals, columnLocals, composer2);
                    i1.h_2 setKeyHash2 = i1.i.f;
                    if (composer2.O || !G4.Intrinsics.a(composer2.K(), columnKeyHash)) {
                        ComposeGroupUtil.updateCompositeKeyHash(columnKeyHash, composer2, columnKeyHash, setKeyHash2);
                    }
                    i1.h_2 setModifier = i1.i.c;
                    x0.d_2.U(setModifier, columnMaterialized, composer2);
                    J0.o_2 rowModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion2, 1.0f);
                    // The header row is set up only after the column's measure policy, locals, key
                    // hash and modifier have been applied, so it is emitted within the column.
                    c0.S_2 rowMeasurePolicy = c0.Q_2.a(c0.j_2.f, J0.b_2.k, composer2, 54);
                    int rowKeyHash = composer2.P;
                    x0.e0_2 rowLocals = composer2.m();
                    J0.o_2 rowMaterialized = J0.a_2.d(rowModifier, composer2);
                    // Emit the header row inside the column
                    composer2.Y();
                    if (composer2.O) {
                        composer2.l(nodeFactory2);
                    } else {
                        composer2.h0();
                    }
                    x0.d_2.U(setMeasurePolicy, rowMeasurePolicy, composer2);
                    x0.d_2.U(setLocals, rowLocals, composer2);
                    if (composer2.O || !G4.Intrinsics.a(composer2.K(), rowKeyHash)) {
                        ComposeGroupUtil.updateCompositeKeyHash(rowKeyHash, composer2, rowKeyHash, setKeyHash2);
                    }
                    x0.d_2.U(setModifier, rowMaterialized, composer2);
                    long titleSize = C.e_2.L(14);
                    w1.k_2 titleWeight = w1.k_2.e;
                    // The title "最近搜索" is drawn first in the row, followed by the clear link.
                    u0.H0_2.b("最近搜索", null, AppColors.textPrimary, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 200070, 0, 131026);
                    long clearSize = C.e_2.L(12);
                    long clearColor = AppColors.textMuted;
                    composer2.U(-1614673303);
                    MainViewModel mainViewModel2 = this.viewModel;
                    // This callback captures only the view model, so that is the only change check
                    // consulted. ShopActionCallback gets action code 3 here, while the top-bar
                    // branch uses the same class with 29.
                    boolean viewModelChanged = composer2.h(mainViewModel2);
                    Object remembered2 = composer2.K();
                    if (viewModelChanged || remembered2 == x0.l_2.a) {
                        remembered2 = new ShopActionCallback(mainViewModel2, 3);
                        composer2.e0(remembered2);
                    }
                    Function0 function02 = (Function0) remembered2;
                    composer2.p(false);
                    // The handler is attached to the text's own modifier, so the "清空" (clear)
                    // label itself carries the action rather than a separate button.
                    J0.o_2 clearModifier = androidx.compose.foundation.a_2.f(modifierCompanion2, false, null, function02, 7);
                    u0.H0_2.b("清空", clearModifier, clearColor, clearSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3462, 0, 131056);
                    composer2.p(true);
                    c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifierCompanion2, 10), composer2);
                    // Spacing of 8 between list items is passed to LazyContainerWithKey.
                    c0.g_2 itemSpacing = c0.j_2.h(8);
                    composer2.U(94603691);
                    AppUiState appUiState2 = this.state;
                    // As in kind 0, both checks run because of |, so a change to either the state
                    // or the view model rebuilds the list content.
                    boolean changed2 = composer2.h(appUiState2) | composer2.h(mainViewModel2);
                    Object remembered3 = composer2.K();
                    if (changed2 || remembered3 == x0.l_2.a) {
                        remembered3 = new RecentSearchList(appUiState2, mainViewModel2, this.currentTab);
                        composer2.e0(remembered3);
                    }
                    // The remembered value is cast to Function1, not Function0. RecentSearchList
                    // must keep matching that type, or this cast throws.
                    Function1 listContent = (Function1) remembered3;
                    composer2.p(false);
                    ShopUiHelpers.LazyContainerWithKey(null, null, null, false, itemSpacing, null, null, false, listContent, composer2, 24576, 239);
                    composer2.p(true);
                }
                return s4.Unit.INSTANCE;
            }
            default: {
                c0.T_2 YjTopBar = (c0.T_2) obj;
                x0.o_2 composer3 = (x0.o_2) obj2;
                int changedFlags3 = ((Number) obj3).intValue();
                G4.Intrinsics.e(YjTopBar, "$this$YjTopBar");
                // Even when neither the skip nor the visible case applies, the branch still
                // returns Unit and emits nothing.
                if ((changedFlags3 & 17) == 16 && composer3.B()) {
                    composer3.P();
                } else if (G4.Intrinsics.a((String) this.currentTab.getValue(), "history") && !this.state.history.isEmpty()) {
                    long textSize = C.e_2.L(13);
                    long textColor = AppColors.accent;
                    w1.k_2 fontWeight = w1.k_2.d;
                    // Only end padding of 14 is set, which keeps the link off the right edge of
                    // the bar.
                    J0.o_2 endPadding = androidx.compose.foundation.layout.a_2.m(J0.l_2.a, 0.0f, 0.0f, 14, 0.0f, 11);
                    composer3.U(-968782297);
                    MainViewModel mainViewModel4 = this.viewModel;
                    boolean viewModelChanged4 = composer3.h(mainViewModel4);
                    Object remembered4 = composer3.K();
                    if (viewModelChanged4 || remembered4 == x0.l_2.a) {
                        // Action code 29 is used for the top-bar clear action, distinct from code
                        // 3 used by the recent-search clear link.
                        remembered4 = new ShopActionCallback(mainViewModel4, 29);
                        composer3.e0(remembered4);
                    }
                    Function0 function03 = (Function0) remembered4;
                    composer3.p(false);
                    // The label "清空足迹" (clear footprints) uses the accent color and the d font
                    // weight, and its modifier wraps the padding with the remembered callback.
                    u0.H0_2.b("清空足迹", androidx.compose.foundation.a_2.f(endPadding, false, null, function03, 7), textColor, textSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 199686, 0, 131024);
                }
                return s4.Unit.INSTANCE;
            }
        }
    }
}
