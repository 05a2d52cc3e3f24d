/*
 * Draws the contents of a card group from cards: one clickable entry per RedPacketCard, each
 * followed by a divider while its index is below t4.o_2.m(cards). Each entry opens three nested
 * nodes: an outer node, a 38-sized tile holding the image from iconRes, and a weighted node with
 * the card title and an optional subtitle, followed by an action label. Clicking an entry runs a
 * HomeActionLambda built from onCardClick and that card, which is reused while both are unchanged.
 * iconRes and title are shared by every entry and go to PriceFormat.Image.
 */
package app.shop.ui2;

import kotlin.jvm.functions.Function1;
import app.shop.compose.PriceFormat;
import app.shop.theme.AppColors;
import app.shop.theme.AppTints;
import app.shop.ui.HomeActionLambda;
import com.pellezo.yijing.data.RedPacketCard;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class RedPacketCardGroup implements F4.f_2 {
    public final List cards;
    /**
     * Never called here directly. Each entry wraps it in a HomeActionLambda with tag 2 and the
     * entry's card.
     */
    public final Function1 onCardClick;
    public final int iconRes;
    public final String title;

    public RedPacketCardGroup(List list, Function1 cardClick, int i, String str) {
        this.cards = list;
        this.onCardClick = cardClick;
        this.iconRes = i;
        this.title = str;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        c0.v_2 columnScope = (c0.v_2) obj;
        x0.o_2 composer = (x0.o_2) obj2;
        int iIntValue = ((Number) obj3).intValue();
        // Throws before anything is drawn if the column scope is null.
        Intrinsics.checkNotNullParameter(columnScope, "$this$YjCardGroup");
        // Entries are built unless the flags masked by 17 equal 16 and B() is true. Flags 0 or 17
        // always build; flags 16 defers to B().
        if ((iIntValue & 17) != 16 || !composer.B()) {
            List list = this.cards;
            Iterator it2 = list.iterator();
            // i is the zero-based index of the current card. i2 is computed first and stored back
            // only at the end of the loop body.
            int i = 0;
            while (it2.hasNext()) {
                Object next = it2.next();
                int i2 = i + 1;
                // The index turns negative only after int overflow. Then t4.o_2.r() is called and
                // throw null follows, so the loop cannot continue.
                if (i < 0) {
                    t4.o_2.r();
                    throw null;
                }
                RedPacketCard redPacketCard = (RedPacketCard) next;
                J0.l_2 modifierCompanion = J0.l_2.a;
                J0.o_2 modifierFillWidth = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f);
                composer.U(2120368185);
                Function1 bulletinActions = this.onCardClick;
                // Using | makes both f() checks run. The callback is rebuilt when either check is
                // true or K() returns the sentinel x0.l_2.a, and only a rebuilt one is passed to
                // e0.
                boolean zChanged = composer.f(bulletinActions) | composer.f(redPacketCard);
                Object objRememberedValue = composer.K();
                if (zChanged || objRememberedValue == x0.l_2.a) {
                    objRememberedValue = new HomeActionLambda(bulletinActions, 2, redPacketCard);
                    composer.e0(objRememberedValue);
                }
                Function0 function0 = (Function0) objRememberedValue;
                composer.p(false);
                J0.o_2 modifierClickable = androidx.compose.foundation.a_2.f(modifierFillWidth, false, null, function0, 7);
                float f = 14;
                J0.o_2 modifierPadding = androidx.compose.foundation.layout.a_2.j(modifierClickable, f, 13);
                J0.f_2 alignmentVertical = J0.b_2.k;
                c0.S_2 rowMeasurePolicy = c0.Q_2.a(c0.j_2.a, alignmentVertical, composer, 48);
                // composer.P is read before Y(). The key step further down runs only if O is true
                // or K() differs from this value; the same pattern repeats with i5 and i6 for the
                // other two nodes.
                int i4 = composer.P;
                x0.e0_2 compositionLocalMap = composer.m();
                J0.o_2 modifierMaterialize = J0.a_2.d(modifierPadding, composer);
                i1.j_2.p0.getClass();
                i1.n_2 nodeConstructor = i1.i.b;
                // The sequence Y(), then l(nodeConstructor) when O is true or h0() otherwise,
                // opens a node whose settings follow.
                composer.Y();
                if (composer.O) {
                    composer.l(nodeConstructor);
                } else {
                    composer.h0();
                }
                i1.h_2 setMeasurePolicy = i1.i.e;
                x0.d_2.U(setMeasurePolicy, rowMeasurePolicy, composer);
                i1.h_2 setCompositionLocals = i1.i.d;
                x0.d_2.U(setCompositionLocals, compositionLocalMap, composer);
                i1.h_2 setCompositeKeyHash = i1.i.f;
                if (composer.O || !Intrinsics.areEqual(composer.K(), Integer.valueOf(i4))) {
                    A.n_2.y(i4, composer, i4, setCompositeKeyHash);
                }
                i1.h_2 setModifier = i1.i.c;
                x0.d_2.U(setModifier, modifierMaterialize, composer);
                J0.o_2 modifierIconBox = androidx.compose.foundation.layout.c_2.l(modifierCompanion, 38);
                // 10 serves as the tile's clip radius and as the width of the spacer before the
                // label.
                float f2 = 10;
                J0.o_2 modifierClip = I4.a_2.Y(modifierIconBox, j0.e_2.a(f2));
                long iconBackground = Q0.K_2.d(4294835194L);
                A.c_2 backgroundShape = Q0.K_2.a_4;
                J0.o_2 modifierBackground = androidx.compose.foundation.a_2.b(modifierClip, iconBackground, backgroundShape);
                g1.H_2 boxMeasurePolicy = c0.o_2.e(J0.b_2.e, false);
                int i5 = composer.P;
                x0.e0_2 compositionLocalMap2 = composer.m();
                J0.o_2 modifierMaterialize2 = J0.a_2.d(modifierBackground, composer);
                composer.Y();
                if (composer.O) {
                    composer.l(nodeConstructor);
                } else {
                    composer.h0();
                }
                x0.d_2.U(setMeasurePolicy, boxMeasurePolicy, composer);
                x0.d_2.U(setCompositionLocals, compositionLocalMap2, composer);
                if (composer.O || !Intrinsics.areEqual(composer.K(), Integer.valueOf(i5))) {
                    A.n_2.y(i5, composer, i5, setCompositeKeyHash);
                }
                x0.d_2.U(setModifier, modifierMaterialize2, composer);
                V0.b_2 painter = I4.a_2.p0(this.iconRes, composer);
                g1.K_2 contentScale = g1.i.b;
                J0.o_2 modifierIcon = androidx.compose.foundation.layout.c_2.l(modifierCompanion, 30);
                PriceFormat.Image(painter, this.title, modifierIcon, null, contentScale, 0.0f, null, composer, 24960);
                // This p(true) closes the tile. The next one closes the weighted node and the last
                // one the outer node, in reverse order of opening.
                composer.p(true);
                // 12 sets the spacer after the tile and the label's first padding value.
                float f4 = 12;
                c0.c_2.a(androidx.compose.foundation.layout.c_2.o(modifierCompanion, f4), composer);
                J0.o_2 modifierWeight = c0.T_2.a(1.0f);
                c0.u_2 columnMeasurePolicy = c0.s_2.a(c0.j_2.c, J0.b_2.m, composer, 0);
                int i6 = composer.P;
                x0.e0_2 compositionLocalMap3 = composer.m();
                J0.o_2 modifierMaterialize3 = J0.a_2.d(modifierWeight, composer);
                composer.Y();
                if (composer.O) {
                    composer.l(nodeConstructor);
                } else {
                    composer.h0();
                }
                x0.d_2.U(setMeasurePolicy, columnMeasurePolicy, composer);
                x0.d_2.U(setCompositionLocals, compositionLocalMap3, composer);
                if (composer.O || !Intrinsics.areEqual(composer.K(), Integer.valueOf(i6))) {
                    A.n_2.y(i6, composer, i6, setCompositeKeyHash);
                }
                x0.d_2.U(setModifier, modifierMaterialize3, composer);
                String str = redPacketCard.title;
                long titleFontSize = C.e_2.K(14.5d);
                w1.k_2 fontWeight = w1.k_2.d;
                u0.H0_2.b(str, null, AppColors.textPrimary, titleFontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                composer.U(810676140);
                // The subtitle and its 2-high spacer appear only when O4.j_2.n1 returns false for
                // it. The U() before and the p(false) after run whether or not it is drawn.
                if (!O4.j_2.n1(redPacketCard.subtitle)) {
                    c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 2), composer);
                    long subtitleFontSize = C.e_2.L(12);
                    long j = AppColors.textSecondary;
                    long subtitleLineHeight = C.e_2.L(17);
                    u0.H0_2.b(redPacketCard.subtitle, null, j, subtitleFontSize, null, null, null, 0L, null, null, subtitleLineHeight, 0, false, 0, 0, null, null, composer, 3456, 6, 130034);
                }
                composer.p(false);
                composer.p(true);
                c0.c_2.a(androidx.compose.foundation.layout.c_2.o(modifierCompanion, f2), composer);
                String str2 = redPacketCard.buttonTitle;
                // A null buttonTitle, or one for which O4.j_2.n1 returns true, shows the fixed
                // label 去领取 instead.
                if (str2 == null || O4.j_2.n1(str2)) {
                    str2 = "去领取";
                }
                u0.H0_2.b(str2, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(I4.a_2.Y(modifierCompanion, j0.e_2.a(AppTints.radius)), AppColors.cardSurface, backgroundShape), f4, 6), Q0.u_2.c, C.e_2.L(12), null, w1.k_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024);
                composer.p(true);
                composer.U(739188471);
                // Divider between cards, not after the last one
                if (i < t4.o_2.m(list)) {
                    // The divider's padding reuses f (14), the entry's first padding value.
                    u0.k0_2.c(androidx.compose.foundation.layout.a_2.k(modifierCompanion, f, 0.0f, 2), (float) 0.5d, Q0.u_2.c(AppColors.accent, 0.7f), composer, 438, 0);
                }
                composer.p(false);
                // i advances only here, after the divider test has used the current card's index.
                i = i2;
            }
        } else {
            // Skip path: only P() runs, and no card is read.
            composer.P();
        }
        return Unit.INSTANCE;
    }
}
