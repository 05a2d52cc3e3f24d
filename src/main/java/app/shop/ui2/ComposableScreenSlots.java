/*
 * Provides twelve shared, stateless slot objects whose e method takes a receiver, a composer and a
 * Number of changed flags. The index set in the static block picks one of several bodies: an empty
 * slot, single-label slots whose receiver check names $this$Button or $this$OutlinedButton, two
 * card bodies built as nested layout nodes, and a fixed-height node holding one label. Every
 * branch first passes its receiver to G4.k_2.e. It then either calls composer.P(), when (changed &
 * 0x11) equals 16 and composer.B() returns true, or emits its content. All branches return
 * s4.y_2.a.
 */
package app.shop.ui2;

import common.Content;
import java.util.Iterator;
import theme.AppColors;
import util.ComposeGroupUtil;
import app.shop.compose.ShopUiHelpers;

public final class ComposableScreenSlots implements F4.f_2 {
    public static final ComposableScreenSlots rescanLabel;
    public static final ComposableScreenSlots galleryPickLabel;
    public static final ComposableScreenSlots rebateStepsCard;
    public static final ComposableScreenSlots jdAccountCard;
    public static final ComposableScreenSlots cancelLabel;
    public static final ComposableScreenSlots doneLabel;
    public static final ComposableScreenSlots contentPlaceholder;
    public static final ComposableScreenSlots closeLabel;
    public static final ComposableScreenSlots weChatLoginLabel;
    public static final ComposableScreenSlots cameraSettingsLabel;
    public static final ComposableScreenSlots logoutLabel;
    public static final ComposableScreenSlots goToLoginLabel;
    /**
     * Fixed at construction and never changed; it selects the branch in e(). Values 0 to 10 each
     * have their own case. Every other value, including the 11 given to logoutLabel, runs the
     * default branch.
     */
    public final int index;

    public ComposableScreenSlots(int i) {
        this.index = i;
    }

    static {
        // Indices are assigned here in a different order from the field declarations above, so a
        // field's position says nothing about its index. Because an instance holds nothing but its
        // index, one object per index is enough, and callers share these.
        contentPlaceholder = new ComposableScreenSlots(0);

        weChatLoginLabel = new ComposableScreenSlots(1);

        rebateStepsCard = new ComposableScreenSlots(2);

        cameraSettingsLabel = new ComposableScreenSlots(3);

        galleryPickLabel = new ComposableScreenSlots(4);

        doneLabel = new ComposableScreenSlots(5);

        cancelLabel = new ComposableScreenSlots(6);

        goToLoginLabel = new ComposableScreenSlots(7);

        closeLabel = new ComposableScreenSlots(8);

        rescanLabel = new ComposableScreenSlots(9);

        jdAccountCard = new ComposableScreenSlots(10);

        logoutLabel = new ComposableScreenSlots(11);
    }

    // Each index renders a different composable content slot; skipped when nothing changed.
    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        // The receiver type depends on the index. It is c0.T_2 for 0, 1 and 3 to 9, and c0.v_2 for
        // 2, 10 and the default. A receiver of the other type throws ClassCastException at the
        // first cast.
        switch (index) {
            case 0:
                c0.T_2 $receiver = (c0.T_2) obj;
                x0.o_2 composer = (x0.o_2) obj2;
                int changed = ((Number) obj3).intValue();
                // Index 0 never emits anything. The check below only decides whether composer.P()
                // runs, so this slot renders empty in both outcomes.
                G4.k_2.e($receiver, "<this>");
                // The mask 0x11 keeps bits 0 and 4, and the result equals 16 only when bit 4 is
                // set and bit 0 is clear. For example, changed values 16 and 18 both give 16,
                // while 17 gives 17 and falls through.
                if ((changed & 0x11) == 16 && composer.B()) {
                    composer.P();
                }
                return s4.y_2.a;
            case 1:
                c0.T_2 $receiver2 = (c0.T_2) obj;
                x0.o_2 composer2 = (x0.o_2) obj2;
                int changed2 = ((Number) obj3).intValue();
                G4.k_2.e($receiver2, "$this$OutlinedButton");

                if ((changed2 & 0x11) == 16 && composer2.B()) {
                    composer2.P();
                } else {
                    // The label goes out with AppColors.textPrimary, size C.e_2.L(15) and weight
                    // w1.k_2.d. Slots that pass a weight end their call with 0, 131026, and those
                    // passing null there, as at indices 6 and 8, end with 0, 131058. The trailing
                    // ints differ whenever the argument shape differs.
                    u0.H0_2.b("微信一键登录", null, AppColors.textPrimary, C.e_2.L(15), null, w1.k_2.d, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 200070, 0, 131026);
                }
                return s4.y_2.a;
            case 2:
                c0.v_2 $receiver3 = (c0.v_2) obj;
                x0.o_2 composer3 = (x0.o_2) obj2;
                int changed3 = ((Number) obj3).intValue();
                G4.k_2.e($receiver3, "$this$YjCardGroup");

                if ((changed3 & 0x11) == 16 && composer3.B()) {
                    composer3.P();
                } else {
                    // The card is built in this order: an outer node padded by 15, a title, a
                    // c0.c_2.a element sized by c_2.f(…, 10), a full-width inner node holding the
                    // steps, another c_2.f(…, 8) element and a closing note.
                    J0.l_2 modifierCompanion = J0.l_2.a;
                    J0.o_2 modifierPadding = androidx.compose.foundation.layout.a_2.i(modifierCompanion, 15);
                    c0.u_2 measurePolicy = c0.s_2.a(c0.j_2.c, J0.b_2.m, composer3, 0);
                    // The composer's P value is captured before the node is started and compared
                    // with K() afterwards. When O is true or the values differ, it is handed to
                    // ComposeGroupUtil.updateIfChanged with setter i1.i.f.
                    int i = composer3.P;
                    x0.e0_2 compositionLocalMapCurrentCompositionLocalMap = composer3.m();
                    J0.o_2 modifierMaterializeModifier = J0.a_2.d(modifierPadding, composer3);
                    i1.j_2.p0.getClass();

                    i1.n_2 konstruktor = i1.i.b;
                    // After Y(), the node comes from the i1.i.b factory through l() only when O is
                    // true; otherwise h0() runs. The x0.d_2.U calls that follow then apply the
                    // measure policy, the local map and the materialized modifier through setters
                    // i1.i.e, i1.i.d and i1.i.c, always in that order.
                    composer3.Y();
                    if (composer3.O) {
                        composer3.l(konstruktor);
                    } else {
                        composer3.h0();
                    }
                    i1.h_2 composeNodeSetter = i1.i.e;
                    x0.d_2.U(composeNodeSetter, measurePolicy, composer3);

                    i1.h_2 composeNodeSetter2 = i1.i.d;
                    x0.d_2.U(composeNodeSetter2, compositionLocalMapCurrentCompositionLocalMap, composer3);

                    i1.h_2 composeNodeSetter3 = i1.i.f;
                    if (composer3.O || !G4.k_2.a(composer3.K(), i)) {
                        ComposeGroupUtil.updateIfChanged(i, composer3, i, composeNodeSetter3);
                    }
                    i1.h_2 composeNodeSetter4 = i1.i.c;
                    x0.d_2.U(composeNodeSetter4, modifierMaterializeModifier, composer3);

                    u0.H0_2.b("返现流程", null, AppColors.textPrimary, C.e_2.K(14.5d), null, w1.k_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 200070, 0, 131026);

                    c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 10), composer3);

                    J0.o_2 modifierFillMaxWidth = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f);
                    c0.e_2 arrangement = c0.j_2.f;
                    J0.f_2 alignment = J0.b_2.k;
                    // This inner node uses arrangement c0.j_2.f and alignment J0.b_2.k with the
                    // int 54. The same alignment is reused for every step row inside the loop.
                    c0.S_2 rowMeasurePolicy = c0.Q_2.a(arrangement, alignment, composer3, 54);
                    int i2 = composer3.P;
                    x0.e0_2 compositionLocalMapCurrentCompositionLocalMap2 = composer3.m();
                    J0.o_2 modifierMaterializeModifier2 = J0.a_2.d(modifierFillMaxWidth, composer3);
                    composer3.Y();
                    if (composer3.O) {
                        composer3.l(konstruktor);
                    } else {
                        composer3.h0();
                    }
                    x0.d_2.U(composeNodeSetter, rowMeasurePolicy, composer3);

                    x0.d_2.U(composeNodeSetter2, compositionLocalMapCurrentCompositionLocalMap2, composer3);

                    if (composer3.O || !G4.k_2.a(composer3.K(), i2)) {
                        ComposeGroupUtil.updateIfChanged(i2, composer3, i2, composeNodeSetter3);
                    }
                    x0.d_2.U(composeNodeSetter4, modifierMaterializeModifier2, composer3);

                    // U(270729728) here is paired with the p(false) right after the loop. Inside
                    // each iteration, U(270762554) is paired with the p(false) after the
                    // separator. Removing one side of either pair leaves the composer calls
                    // unbalanced.
                    composer3.U(270729728);

                    // Numbered steps, separated by arrows.
                    Iterator it = t4.o_2.n(new s4.i[]{new s4.i("1", "领券跳转"), new s4.i("2", "官方平台下单"), new s4.i("3", "收货结算返现")}).iterator();
                    // i3 is the zero-based position, and i4 is computed first so the counter still
                    // advances. With three fixed pairs, i3 runs 0, 1, 2, so the negative branch
                    // that calls t4.o_2.r() and throws null is never taken here.
                    int i3 = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i4 = i3 + 1;
                        if (i3 < 0) {
                            t4.o_2.r();
                            throw null;
                        }
                        // Each pair's first value, a digit string, becomes the badge text, and its
                        // second value becomes the caption beside it.
                        s4.i pair2 = (s4.i) next;
                        String str = (String) pair2.a;
                        String str2 = (String) pair2.b;
                        // Every step row gets its own node with spacing c0.j_2.h(5). It goes
                        // through the same Y/l-or-h0/U sequence as the outer nodes, using the
                        // i1.i.b factory again.
                        c0.S_2 rowMeasurePolicy2 = c0.Q_2.a(c0.j_2.h(5), alignment, composer3, 54);
                        int i5 = composer3.P;
                        x0.e0_2 compositionLocalMap = composer3.m();
                        J0.o_2 composed = J0.a_2.d(modifierCompanion, composer3);
                        i1.j_2.p0.getClass();

                        i1.n_2 konstruktor2 = i1.i.b;
                        composer3.Y();
                        if (composer3.O) {
                            composer3.l(konstruktor2);
                        } else {
                            composer3.h0();
                        }
                        x0.d_2.U(i1.i.e, rowMeasurePolicy2, composer3);
                        x0.d_2.U(i1.i.d, compositionLocalMap, composer3);

                        i1.h_2 composeNodeSetter5 = i1.i.f;
                        if (composer3.O || !G4.k_2.a(composer3.K(), i5)) {
                            ComposeGroupUtil.updateIfChanged(i5, composer3, i5, composeNodeSetter5);
                        }
                        x0.d_2.U(i1.i.c, composed, composer3);

                        // The badge modifier is built inside out: size 18 via c_2.l, then
                        // Content.clip with j0.e_2.a, then a background of
                        // AppColors.stepBadgeBackground with Q0.K_2.a_4, then c_2.r. The digit
                        // itself is drawn in AppColors.accent at size 10.
                        u0.H0_2.b(str, androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.a_2.b(Content.clip(androidx.compose.foundation.layout.c_2.l(modifierCompanion, 18), j0.e_2.a), AppColors.stepBadgeBackground, Q0.K_2.a_4)), AppColors.accent, C.e_2.L(10), null, w1.k_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 200064, 0, 131024);

                        u0.H0_2.b(str2, null, AppColors.textPrimary, C.e_2.L(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3456, 0, 131058);

                        // This p(true) matches the Y() at the top of this iteration. In this case,
                        // each p(true) matches one earlier Y() in reverse order: the one at 256
                        // matches the full-width node, and the one at 261 matches the padded outer
                        // node.
                        composer3.p(true);
                        composer3.U(270762554);
                        // The separator is emitted only after positions 0 and 1, so three steps
                        // give two separators and none follow the last step. The bound 2 is fixed
                        // to the list length minus one and does not follow the list by itself.
                        if (i3 < 2) {
                            u0.H0_2.b("›", null, AppColors.textHint, C.e_2.L(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3462, 0, 131058);
                        }
                        composer3.p(false);
                        i3 = i4;
                    }
                    composer3.p(false);
                    composer3.p(true);

                    c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 8), composer3);

                    // The closing note passes C.e_2.L(17) in the slot after the 0L argument. That
                    // slot is null in the label calls, and it changes the trailing ints to 6,
                    // 130034.
                    u0.H0_2.b("购买、付款与售后均在官方电商平台完成；确认收货且无退货退款后，符合条件的返现自动结算至云杉钱包。", null, AppColors.textHint, C.e_2.K(11.5d), null, null, null, 0L, null, null, C.e_2.L(17), 0, false, 0, 0, null, null, composer3, 3462, 6, 130034);
                    composer3.p(true);
                }
                return s4.y_2.a;
            case 3:
                c0.T_2 $receiver4 = (c0.T_2) obj;
                x0.o_2 composer4 = (x0.o_2) obj2;
                int changed4 = ((Number) obj3).intValue();
                G4.k_2.e($receiver4, "$this$Button");

                if ((changed4 & 0x11) == 16 && composer4.B()) {
                    composer4.P();
                } else {
                    // Indices 3, 5, 7 and 9 color their label with Q0.u_2.c instead of an
                    // AppColors value, while the outlined-button indices 1, 4, 6 and 8 use
                    // AppColors.
                    u0.H0_2.b("前往系统设置开启相机", null, Q0.u_2.c, C.e_2.L(15), null, w1.k_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 200070, 0, 131026);
                }
                return s4.y_2.a;
            case 4:
                c0.T_2 $receiver5 = (c0.T_2) obj;
                x0.o_2 composer5 = (x0.o_2) obj2;
                int changed5 = ((Number) obj3).intValue();
                G4.k_2.e($receiver5, "$this$OutlinedButton");

                if ((changed5 & 0x11) == 16 && composer5.B()) {
                    composer5.P();
                } else {
                    u0.H0_2.b("从相册选取二维码", null, AppColors.accent, C.e_2.L(15), null, w1.k_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 199686, 0, 131026);
                }
                return s4.y_2.a;
            case 5:
                c0.T_2 $receiver6 = (c0.T_2) obj;
                x0.o_2 composer6 = (x0.o_2) obj2;
                int changed6 = ((Number) obj3).intValue();
                G4.k_2.e($receiver6, "$this$Button");

                if ((changed6 & 0x11) == 16 && composer6.B()) {
                    composer6.P();
                } else {
                    // Index 5 is the only single-label slot that sizes its text with
                    // C.e_2.K(16.5d), a double, instead of the int-based C.e_2.L(15).
                    u0.H0_2.b("完成", null, Q0.u_2.c, C.e_2.K(16.5d), null, w1.k_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 200070, 0, 131026);
                }
                return s4.y_2.a;
            case 6:
                c0.T_2 $receiver7 = (c0.T_2) obj;
                x0.o_2 composer7 = (x0.o_2) obj2;
                int changed7 = ((Number) obj3).intValue();
                G4.k_2.e($receiver7, "$this$OutlinedButton");

                if ((changed7 & 0x11) == 16 && composer7.B()) {
                    composer7.P();
                } else {
                    // Indices 6 and 8 pass null as the weight and use AppColors.textSecondary,
                    // which is why their trailing ints are 3078, 0, 131058 instead of the 200070
                    // form.
                    u0.H0_2.b("取消", null, AppColors.textSecondary, C.e_2.L(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 3078, 0, 131058);
                }
                return s4.y_2.a;
            case 7:
                c0.T_2 $receiver8 = (c0.T_2) obj;
                x0.o_2 composer8 = (x0.o_2) obj2;
                int changed8 = ((Number) obj3).intValue();
                G4.k_2.e($receiver8, "$this$Button");

                if ((changed8 & 0x11) == 16 && composer8.B()) {
                    composer8.P();
                } else {
                    u0.H0_2.b("去登录", null, Q0.u_2.c, C.e_2.L(15), null, w1.k_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 200070, 0, 131026);
                }
                return s4.y_2.a;
            case 8:
                c0.T_2 $receiver9 = (c0.T_2) obj;
                x0.o_2 composer9 = (x0.o_2) obj2;
                int changed9 = ((Number) obj3).intValue();
                G4.k_2.e($receiver9, "$this$OutlinedButton");

                if ((changed9 & 0x11) == 16 && composer9.B()) {
                    composer9.P();
                } else {
                    u0.H0_2.b("关闭", null, AppColors.textSecondary, C.e_2.L(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 3078, 0, 131058);
                }
                return s4.y_2.a;
            case 9:
                c0.T_2 $receiver10 = (c0.T_2) obj;
                x0.o_2 composer10 = (x0.o_2) obj2;
                int changed10 = ((Number) obj3).intValue();
                G4.k_2.e($receiver10, "$this$Button");

                if ((changed10 & 0x11) == 16 && composer10.B()) {
                    composer10.P();
                } else {
                    u0.H0_2.b("重新扫描", null, Q0.u_2.c, C.e_2.L(15), null, w1.k_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 200070, 0, 131026);
                }
                return s4.y_2.a;
            case 10:
                c0.v_2 $receiver11 = (c0.v_2) obj;
                x0.o_2 composer11 = (x0.o_2) obj2;
                int changed11 = ((Number) obj3).intValue();
                G4.k_2.e($receiver11, "$this$YjCardGroup");

                if ((changed11 & 0x11) == 16 && composer11.B()) {
                    composer11.P();
                } else {
                    // This card has the same two-level node structure as index 2, but with padding
                    // 16 and an inner node spaced by c0.j_2.h(8). The same spacing value also
                    // sizes the c_2.f element placed after the inner node.
                    J0.l_2 modifierCompanion2 = J0.l_2.a;
                    J0.o_2 modifierPadding2 = androidx.compose.foundation.layout.a_2.i(modifierCompanion2, 16);
                    c0.u_2 measurePolicy2 = c0.s_2.a(c0.j_2.c, J0.b_2.m, composer11, 0);
                    int i6 = composer11.P;
                    x0.e0_2 compositionLocalMapCurrentCompositionLocalMap3 = composer11.m();
                    J0.o_2 modifierMaterializeModifier3 = J0.a_2.d(modifierPadding2, composer11);
                    i1.j_2.p0.getClass();

                    i1.n_2 konstruktor4 = i1.i.b;
                    composer11.Y();
                    if (composer11.O) {
                        composer11.l(konstruktor4);
                    } else {
                        composer11.h0();
                    }
                    i1.h_2 composeNodeSetter8 = i1.i.e;
                    x0.d_2.U(composeNodeSetter8, measurePolicy2, composer11);
                    i1.h_2 composeNodeSetter9 = i1.i.d;
                    x0.d_2.U(composeNodeSetter9, compositionLocalMapCurrentCompositionLocalMap3, composer11);

                    i1.h_2 composeNodeSetter6 = i1.i.f;
                    if (composer11.O || !G4.k_2.a(composer11.K(), i6)) {
                        ComposeGroupUtil.updateIfChanged(i6, composer11, i6, composeNodeSetter6);
                    }
                    i1.h_2 composeNodeSetter10 = i1.i.c;
                    x0.d_2.U(composeNodeSetter10, modifierMaterializeModifier3, composer11);

                    J0.f_2 alignment2 = J0.b_2.k;
                    float spacing = 8;
                    c0.S_2 rowMeasurePolicy3 = c0.Q_2.a(c0.j_2.h(spacing), alignment2, composer11, 54);
                    int i7 = composer11.P;
                    x0.e0_2 compositionLocalMapCurrentCompositionLocalMap4 = composer11.m();
                    J0.o_2 modifierMaterializeModifier4 = J0.a_2.d(modifierCompanion2, composer11);
                    composer11.Y();
                    if (composer11.O) {
                        composer11.l(konstruktor4);
                    } else {
                        composer11.h0();
                    }
                    x0.d_2.U(composeNodeSetter8, rowMeasurePolicy3, composer11);

                    x0.d_2.U(composeNodeSetter9, compositionLocalMapCurrentCompositionLocalMap4, composer11);

                    if (composer11.O || !G4.k_2.a(composer11.K(), i7)) {
                        ComposeGroupUtil.updateIfChanged(i7, composer11, i7, composeNodeSetter6);
                    }
                    x0.d_2.U(composeNodeSetter10, modifierMaterializeModifier4, composer11);

                    // ShopUiHelpers.TextLabel receives a one-character string, AppColors.jdBrand
                    // and 26, with flags 390, and sits first in the inner node.
                    ShopUiHelpers.TextLabel("京", AppColors.jdBrand, 26, composer11, 390);

                    u0.H0_2.b("京东账号", null, AppColors.textPrimary, C.e_2.K(15.5d), null, w1.k_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 199686, 0, 131026);

                    // The element between the name and the tag is sized with the static
                    // c0.T_2.a(1.0f), not with the c0.v_2 receiver of this branch.
                    c0.c_2.a(c0.T_2.a(1.0f), composer11);

                    u0.H0_2.b("免绑定自动跟单", null, AppColors.tagHighlight, C.e_2.K(12.5d), null, w1.k_2.d, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 199686, 0, 131026);

                    // The inner node is paired off here, before the spacer, so the spacer and the
                    // description belong only to the padded outer node. The final p(true) below
                    // pairs with that outer node.
                    composer11.p(true);
                    c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifierCompanion2, spacing), composer11);

                    u0.H0_2.b("京东返现支持用户级专属推广位自动跟单，无需手动绑定京东账号。登录后从云杉跳转京东下单即可自动追踪返现。", null, AppColors.textSecondary, C.e_2.K(12.5d), null, null, null, 0L, null, null, C.e_2.L(18), 0, false, 0, 0, null, null, composer11, 3078, 6, 130034);
                    composer11.p(true);
                }
                return s4.y_2.a;
            default:
                c0.v_2 $receiver12 = (c0.v_2) obj;
                x0.o_2 composer12 = (x0.o_2) obj2;
                int changed12 = ((Number) obj3).intValue();
                G4.k_2.e($receiver12, "$this$YjCardGroup");

                if ((changed12 & 0x11) == 16 && composer12.B()) {
                    composer12.P();
                } else {
                    // Index 11, and any index outside 0 to 10, lands here. It builds a single node
                    // whose modifier is c_2.d(…, 1.0f) followed by c_2.f(…, 50), laid out with the
                    // policy from c0.o_2.e(J0.b_2.e, false).
                    J0.o_2 modifierHeight = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(J0.l_2.a, 1.0f), 50);
                    g1.H_2 maybeCachedBoxMeasurePolicy = c0.o_2.e(J0.b_2.e, false);
                    int i8 = composer12.P;
                    x0.e0_2 compositionLocalMapCurrentCompositionLocalMap5 = composer12.m();
                    J0.o_2 modifierMaterializeModifier5 = J0.a_2.d(modifierHeight, composer12);
                    i1.j_2.p0.getClass();
                    i1.n_2 konstruktor3 = i1.i.b;
                    composer12.Y();
                    if (composer12.O) {
                        composer12.l(konstruktor3);
                    } else {
                        composer12.h0();
                    }
                    x0.d_2.U(i1.i.e, maybeCachedBoxMeasurePolicy, composer12);

                    x0.d_2.U(i1.i.d, compositionLocalMapCurrentCompositionLocalMap5, composer12);

                    i1.h_2 composeNodeSetter7 = i1.i.f;
                    if (composer12.O || !G4.k_2.a(composer12.K(), i8)) {
                        ComposeGroupUtil.updateIfChanged(i8, composer12, i8, composeNodeSetter7);
                    }
                    x0.d_2.U(i1.i.c, modifierMaterializeModifier5, composer12);

                    // The only label in this branch is drawn in AppColors.destructive with weight
                    // w1.k_2.d. The p(true) after it pairs with the single Y() above.
                    u0.H0_2.b("退出登录", null, AppColors.destructive, C.e_2.L(15), null, w1.k_2.d, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 199686, 0, 131026);
                    composer12.p(true);
                }
                return s4.y_2.a;
        }
    }
}
