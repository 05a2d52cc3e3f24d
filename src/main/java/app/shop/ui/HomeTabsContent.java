/*
 * Draws three home-screen pieces through one h(composer, changed) entry, with kind choosing which
 * one. Kind 0 is a bar of four tabs driven by the AppUiState inside data, kind 1 a dismiss button
 * for a ClientUpdateConfig, and any other kind a row describing a detected ShopProduct with ignore
 * and view actions. Each branch calls only composer.P() when the low two bits of changedParam
 * equal 2 and composer.B() is true. Click handlers are read back through composer.K(), and a new
 * one is built and handed to composer.e0() only when an input it captures changes or no value is
 * stored yet.
 */
package app.shop.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import Q0.K_2;

import V.C_2;
import V.F_2;
import V.x;

import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import app.theme.ThemeColors;

import c0.Q_2;
import c0.S_2;
import c0.T_2;

import com.pellezo.yijing.data.ClientUpdateConfig;
import com.pellezo.yijing.data.ShopProduct;

import s4.y_2;

import u0.H0_2;
import u0.k0_2;

import x0.L0_2;
import x0.O_2;
import x0.U_2;
import x0.e0_2;

public final class HomeTabsContent implements F4.e_2 {

    public final int kind;
    /**
     * Captured by every action object built here. A change reported by composer.h for it forces
     * those actions to be rebuilt.
     */
    public final MainViewModel callbacks;
    /**
     * Its type depends on kind: a U_2 whose getValue() is an AppUiState for 0, a
     * ClientUpdateConfig for 1, and a ShopProduct otherwise. A wrong pairing fails with
     * ClassCastException inside h.
     */
    public final Object data;

    public HomeTabsContent(MainViewModel callbacks, Object data, int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
        this.data = data;
    }

    @Override
    public final Object h(Object composerParam, Object changedParam) {
        A.c_2 shape = K_2.a_4;
        // modifier is the starting point of every modifier chain in this method, and empty is what
        // composer.K() is compared with to detect a missing stored value.
        J0.l_2 modifier = J0.l_2.a;
        Object unit = y_2.a;
        O_2 empty = x0.l_2.a;
        MainViewModel viewModel = this.callbacks;
        Object value = this.data;
        switch (this.kind) {
            case 0:
                {
                    x0.o_2 composer = (x0.o_2) composerParam;
                    // When the low two bits of changedParam equal 2 and composer.B() is true, the
                    // whole bar is left to composer.P(). Any other combination rebuilds it.
                    if ((((Number) changedParam).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        // ThemeColors.surface and shape K_2.a_4 go to the outer column, which
                        // holds the divider first and then the tab row.
                        J0.o_2 barModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.d(modifier, 1.0F),
                                ThemeColors.surface, shape);
                        c0.u_2 columnPolicy = c0.s_2.a(c0.j_2.c, J0.b_2.m, composer, 0);
                        int columnHash = composer.P;
                        e0_2 columnLocals = composer.m();
                        J0.o_2 columnModifier = J0.a_2.d(barModifier, composer);
                        i1.n_2 nodeFactory = i1.i.b;
                        // Every layout node here follows this sequence. Y() comes first, then
                        // l(factory) when composer.O is true or h0() otherwise. The policy, locals
                        // and modifier setters follow through x0.d_2.U. The hash setter runs only
                        // when composer.O is true or composer.K() differs from the node's hash.
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        i1.h_2 setPolicy = i1.i.e;
                        x0.d_2.U(setPolicy, columnPolicy, composer);
                        i1.h_2 setLocals = i1.i.d;
                        x0.d_2.U(setLocals, columnLocals, composer);
                        i1.h_2 setHash = i1.i.f;
                        if (composer.O || !G4.k_2.a(composer.K(), columnHash)) {
                            A.n_2.y(columnHash, composer, columnHash, setHash);
                        }
                        i1.h_2 setModifier = i1.i.c;
                        x0.d_2.U(setModifier, columnModifier, composer);
                        // Emitted first inside the column, so the 0.6 divider in
                        // ThemeColors.divider comes before the tab row.
                        k0_2.c(null, (float) 0.6, ThemeColors.divider, composer, 48, 1);
                        J0.o_2 rowBaseModifier = androidx.compose.foundation.layout.c_2.f(c0.c_2.e(androidx.compose.foundation.layout.c_2.d(modifier,
                                1.0F)), 56);
                        J0.f_2 centerVertically = J0.b_2.k;
                        S_2 rowPolicy = Q_2.a(c0.j_2.a, centerVertically, composer, 48);
                        int rowHash = composer.P;
                        e0_2 rowLocals = composer.m();
                        J0.o_2 rowModifier = J0.a_2.d(rowBaseModifier, composer);
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        x0.d_2.U(setPolicy, rowPolicy, composer);
                        x0.d_2.U(setLocals, rowLocals, composer);
                        if (composer.O || !G4.k_2.a(composer.K(), rowHash)) {
                            A.n_2.y(rowHash, composer, rowHash, setHash);
                        }
                        x0.d_2.U(setModifier, rowModifier, composer);
                        // List order fixes each tab's index, starting at 0. That index is what
                        // selectedTab is compared with and what the tab's click action captures.
                        Iterable tabs = t4.o_2.n(new TabItemSpec[]{new TabItemSpec("首页", 2131165302, 2131165301),
                                new TabItemSpec("快报", 2131165306, 2131165305),
                                new TabItemSpec("收藏", 2131165300, 2131165299),
                                new TabItemSpec("我的", 2131165304, 2131165303)});
                        composer.U(1756031154);
                        int index = 0;
                        for (Object item : tabs) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                t4.o_2.r();
                                throw null;
                            }
                            TabItemSpec tab = (TabItemSpec) item;
                            boolean selected;
                            // Exactly one tab is selected when selectedTab lies in 0..3. Any other
                            // value leaves all four unselected.
                            if (((AppUiState) ((U_2) value).getValue()).selectedTab == index) {
                                selected = true;
                            } else {
                                selected = false;
                            }
                            // Selected tabs target scale 1.12 and lift -3.5, and unselected ones
                            // target 1.0 and 0, both with the spec from W.e_2.p(0.5F, 1500.0F).
                            // Appending index keeps the labels distinct per tab, for example
                            // tabScale_2 for the third tab.
                            L0_2 scale = W.h_2.a(selected ? 1.12F : 1.0F, W.e_2.p(0.5F, 1500.0F, null, 4), "tabScale_" + index, composer);
                            L0_2 lift = W.h_2.a(selected ? -3.5F : 0.0F, W.e_2.p(0.5F, 1500.0F, null, 4), "tabLift_" + index, composer);
                            J0.o_2 tabBaseModifier = T_2.a(1.0F).g(androidx.compose.foundation.layout.c_2.b);
                            // Built once when composer.K() yields empty and reused afterwards. It
                            // captures nothing that can change, so no change check guards it.
                            composer.U(1108688551);
                            Object sourceValue = composer.K();
                            if (sourceValue == empty) {
                                sourceValue = new b0.j_2();
                                composer.e0(sourceValue);
                            }
                            b0.j_2 interactionSource = (b0.j_2) sourceValue;
                            composer.p(false);
                            composer.U(1108693431);
                            // The non-short-circuit | calls both composer.h and composer.d on
                            // every pass. The click action is rebuilt from viewModel and this
                            // tab's index when either reports a change.
                            boolean clickChanged = composer.h(viewModel) | composer.d(index);
                            Object clickValue = composer.K();
                            if (clickChanged || clickValue == empty) {
                                clickValue = new IntStateAction(viewModel, index);
                                composer.e0(clickValue);
                            }
                            Function0 onClick = (Function0) clickValue;
                            composer.p(false);
                            J0.o_2 clickableModifier = androidx.compose.foundation.a_2.e(tabBaseModifier, interactionSource, null, false, null, onClick, 28);
                            J0.e_2 centerHorizontally = J0.b_2.n;
                            c0.u_2 tabPolicy = c0.s_2.a(c0.j_2.d, centerHorizontally, composer, 54);
                            int tabHash = composer.P;
                            e0_2 tabLocals = composer.m();
                            J0.o_2 tabModifier = J0.a_2.d(clickableModifier, composer);
                            i1.n_2 tabNodeFactory = i1.i.b;
                            composer.Y();
                            if (composer.O) {
                                composer.l(tabNodeFactory);
                            } else {
                                composer.h0();
                            }
                            i1.h_2 tabSetPolicy = i1.i.e;
                            x0.d_2.U(tabSetPolicy, tabPolicy, composer);
                            i1.h_2 tabSetLocals = i1.i.d;
                            x0.d_2.U(tabSetLocals, tabLocals, composer);
                            i1.h_2 tabSetHash = i1.i.f;
                            if (composer.O || !G4.k_2.a(composer.K(), tabHash)) {
                                A.n_2.y(tabHash, composer, tabHash, tabSetHash);
                            }
                            i1.h_2 tabSetModifier = i1.i.c;
                            x0.d_2.U(tabSetModifier, tabModifier, composer);
                            // The drawable switches between selectedRes and unselectedRes with
                            // selection, and label is passed alongside it to q5.d_2.e.
                            V0.b_2 icon = I4.a_2.p0(selected ? tab.selectedRes : tab.unselectedRes, composer);
                            String label = tab.label;
                            g1.K_2 contentScale = g1.i.b;
                            J0.o_2 iconSize = androidx.compose.foundation.layout.c_2.l(modifier, 24);
                            composer.U(-1790733684);
                            // The layer block captures both animated values. It is rebuilt when
                            // composer.f reports a change to scale or lift, then attached to the
                            // icon modifier through androidx.compose.ui.graphics.a_2.a.
                            boolean animationChanged = composer.f(scale) | composer.f(lift);
                            Object layerValue = composer.K();
                            if (animationChanged || layerValue == empty) {
                                layerValue = new ComposeCallback(scale, 0, lift);
                                composer.e0(layerValue);
                            }
                            Function1 layerBlock = (Function1) layerValue;
                            composer.p(false);
                            q5.d_2.e(icon, label, androidx.compose.ui.graphics.a_2.a(iconSize, layerBlock), null, contentScale, 0.0F, null, composer,
                                    24576);
                            c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 2), composer);
                            long labelSize = C.e_2.K(10.5);
                            // Selection changes the label weight (w1.k_2.e versus d) and colour
                            // (ThemeColors.accent versus textSecondary). The size stays 10.5
                            // either way.
                            w1.k_2 labelWeight = selected ? w1.k_2.e : w1.k_2.d;
                            long labelColor = selected ? ThemeColors.accent : ThemeColors.textSecondary;
                            H0_2.b(tab.label, null, labelColor, labelSize, null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                    composer, 3072, 0, 131026);
                            J0.o_2 indicatorBaseModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.f(modifier,
                                    5), 0.0F, 1, 0.0F, 0.0F, 13);
                            g1.H_2 boxPolicy = c0.o_2.e(J0.b_2.e, false);
                            int boxHash = composer.P;
                            e0_2 boxLocals = composer.m();
                            J0.o_2 boxModifier = J0.a_2.d(indicatorBaseModifier, composer);
                            composer.Y();
                            if (composer.O) {
                                composer.l(tabNodeFactory);
                            } else {
                                composer.h0();
                            }
                            x0.d_2.U(tabSetPolicy, boxPolicy, composer);
                            x0.d_2.U(tabSetLocals, boxLocals, composer);
                            if (composer.O || !G4.k_2.a(composer.K(), boxHash)) {
                                A.n_2.y(boxHash, composer, boxHash, tabSetHash);
                            }
                            x0.d_2.U(tabSetModifier, boxModifier, composer);
                            // Indicator appears and disappears with a fade plus a 0.6 scale from the centre
                            V.w_2 enterBase = V.r_2.a();
                            W.U_2 enterScaleSpec = W.e_2.p(0.0F, 400.0F, null, 5);
                            long center = Q0.U_2.b;
                            V.w_2 enter = enterBase.a(new V.w_2(new F_2(null, null, new C_2(0.6F, center, enterScaleSpec), false, null, 55)));
                            W.U_2 exitFadeSpec = W.e_2.p(0.0F, 400.0F, null, 5);
                            x exitFade = new x(new F_2(new V.y_2(0.0F, exitFadeSpec), null, null, false, null, 62));
                            W.U_2 exitScaleSpec = W.e_2.p(0.0F, 400.0F, null, 5);
                            x exit = exitFade.a(new x(new F_2(null, null, new C_2(0.6F, center, exitScaleSpec), false, null, 55)));
                            F0.c_2 indicator = ComposableLambdas.indicatorContent;
                            // Passing selected ties the indicator to the same comparison that
                            // drives scale, lift and label style, using the enter and exit
                            // transitions built above and indicatorContent.
                            androidx.compose.animation.a_2.b(selected, null, enter, exit, null, indicator, composer, 200064, 18);
                            // These two p(true) calls match the two composer.Y() node starts made
                            // in this iteration, the tab column and the indicator box. Keep them
                            // matched when adding nodes.
                            composer.p(true);
                            composer.p(true);
                            index = nextIndex;
                        }
                        l3.a_2.j(composer, false, true, true);
                    }
                    return unit;
                }
            case 1:
                {
                    x0.o_2 composer = (x0.o_2) composerParam;
                    if ((((Number) changedParam).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        composer.U(-701325034);
                        // composer.h(viewModel) and composer.f(config) are both evaluated before
                        // they are combined, so each check runs on every pass.
                        boolean viewModelChanged = composer.h(viewModel);
                        ClientUpdateConfig config = (ClientUpdateConfig) value;
                        boolean changed = viewModelChanged | composer.f(config);
                        Object clickValue = composer.K();
                        // The dismiss action is rebuilt when viewModel or config changes. It
                        // stores config.latestVersion via dismissUpdate.
                        if (changed || clickValue == empty) {
                            clickValue = new HomeActionLambda(viewModel, 0, config);
                            composer.e0(clickValue);
                        }
                        Function0 onClick = (Function0) clickValue;
                        composer.p(false);
                        // The stored dismiss action becomes the onClick of k0_2.f, with
                        // ComposableLambdas.dismissButtonContent as the content.
                        k0_2.f(onClick, null, false, null, null, null, null, null, null, ComposableLambdas.dismissButtonContent, composer, 805306368);
                    }
                    return unit;
                }
            default:
                {
                    x0.o_2 composer = (x0.o_2) composerParam;
                    if ((((Number) changedParam).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        // padding is used twice: for the row through a_2.i and as the first value
                        // for the view label through a_2.j.
                        float padding = 12;
                        J0.o_2 rowBaseModifier = androidx.compose.foundation.layout.a_2.i(modifier, padding);
                        J0.f_2 centerVertically = J0.b_2.k;
                        S_2 rowPolicy = Q_2.a(c0.j_2.h(10), centerVertically, composer, 54);
                        int rowHash = composer.P;
                        e0_2 rowLocals = composer.m();
                        J0.o_2 rowModifier = J0.a_2.d(rowBaseModifier, composer);
                        i1.n_2 nodeFactory = i1.i.b;
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        i1.h_2 setPolicy = i1.i.e;
                        x0.d_2.U(setPolicy, rowPolicy, composer);
                        i1.h_2 setLocals = i1.i.d;
                        x0.d_2.U(setLocals, rowLocals, composer);
                        i1.h_2 setHash = i1.i.f;
                        if (composer.O || !G4.k_2.a(composer.K(), rowHash)) {
                            A.n_2.y(rowHash, composer, rowHash, setHash);
                        }
                        i1.h_2 setModifier = i1.i.c;
                        x0.d_2.U(setModifier, rowModifier, composer);
                        // The column holds the detection line, the title and the optional estimate
                        // line. The ignore and view labels follow it directly in the row.
                        J0.o_2 columnBaseModifier = T_2.a(1.0F);
                        c0.u_2 columnPolicy = c0.s_2.a(c0.j_2.c, J0.b_2.m, composer, 0);
                        int columnHash = composer.P;
                        e0_2 columnLocals = composer.m();
                        J0.o_2 columnModifier = J0.a_2.d(columnBaseModifier, composer);
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        x0.d_2.U(setPolicy, columnPolicy, composer);
                        x0.d_2.U(setLocals, columnLocals, composer);
                        if (composer.O || !G4.k_2.a(composer.K(), columnHash)) {
                            A.n_2.y(columnHash, composer, columnHash, setHash);
                        }
                        x0.d_2.U(setModifier, columnModifier, composer);
                        ShopProduct product = (ShopProduct) value;
                        // The first line joins the platform name from getPlatformName() with two
                        // fixed strings, in ThemeColors.textTertiary at size 11.5.
                        String detectedText = A.n_2.B("识别到", product.getPlatformName(), "商品");
                        long detectedSize = C.e_2.K(11.5);
                        w1.k_2 normalWeight = w1.k_2.d;
                        H0_2.b(detectedText, null, ThemeColors.textTertiary, detectedSize, null, normalWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 199680, 0, 131026);
                        long titleSize = C.e_2.K(13.5);
                        long titleColor = ThemeColors.textPrimary;
                        H0_2.b(product.title, null, titleColor, titleSize, null, normalWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                                composer, 199680, 3120, 120786);
                        // Only a non-null getEstimatedDays() adds a line, which puts the value
                        // after the fixed prefix; for example "5" is shown after "预计返现 ¥".
                        // composer.U and composer.p(false) bracket the check on both paths, so
                        // null and non-null differ only inside that group.
                        String cashback = product.getEstimatedDays();
                        composer.U(1109051557);
                        if (cashback != null) {
                            String cashbackText = "预计返现 ¥".concat(cashback);
                            long cashbackSize = C.e_2.L(12);
                            w1.k_2 cashbackWeight = w1.k_2.e;
                            H0_2.b(cashbackText, null, ThemeColors.highlight, cashbackSize, null, cashbackWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    null, composer, 199680, 0, 131026);
                        }
                        composer.p(false);
                        // Closes the text column, the second Y() of this branch, so the two labels
                        // below are emitted into the row.
                        composer.p(true);
                        long ignoreSize = C.e_2.K(12.5);
                        long ignoreColor = ThemeColors.textSecondary;
                        composer.U(1756457119);
                        // The ignore action captures only viewModel, so only composer.h(viewModel)
                        // or a missing stored value creates a new ShopViewModelAction(viewModel,
                        // 16).
                        boolean ignoreChanged = composer.h(viewModel);
                        Object ignoreValue = composer.K();
                        if (ignoreChanged || ignoreValue == empty) {
                            ignoreValue = new ShopViewModelAction(viewModel, 16);
                            composer.e0(ignoreValue);
                        }
                        Function0 onIgnore = (Function0) ignoreValue;
                        composer.p(false);
                        J0.o_2 ignoreModifier = androidx.compose.foundation.a_2.f(modifier, false, null, onIgnore, 7);
                        float smallPadding = 6;
                        H0_2.b("忽略", androidx.compose.foundation.layout.a_2.j(ignoreModifier, smallPadding, smallPadding), ignoreColor, ignoreSize, null,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131056);
                        long viewSize = C.e_2.L(13);
                        w1.k_2 viewWeight = w1.k_2.e;
                        long viewColor = Q0.u_2.c;
                        // The view label gets a ThemeColors.accent background with shape K_2.a_4
                        // and the value from j0.e_2.a(16). Its text uses Q0.u_2.c at size 13.
                        J0.o_2 viewBackground = androidx.compose.foundation.a_2.b(I4.a_2.Y(modifier, j0.e_2.a(16)), ThemeColors.accent, shape);
                        composer.U(1756474268);
                        boolean viewChanged = composer.h(viewModel);
                        Object viewValue = composer.K();
                        // Same rebuild rule as the ignore action, with 17 as the second argument.
                        if (viewChanged || viewValue == empty) {
                            viewValue = new ShopViewModelAction(viewModel, 17);
                            composer.e0(viewValue);
                        }
                        Function0 onView = (Function0) viewValue;
                        composer.p(false);
                        H0_2.b("去查看",
                                androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.f(viewBackground, false,
                                null, onView, 7), padding, smallPadding), viewColor, viewSize, null, viewWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 200070, 0, 131024);
                        // Closes the row opened first in this branch.
                        composer.p(true);
                    }
                    return unit;
                }
        }
    }
}
