/*
 * Builds a collection header card in two stages, chosen by tag. A non-zero tag runs in an item
 * scope and passes ShopLayouts.cardSurface a new tag-0 instance, wrapped through F0.h_2.b with the
 * same collection and navigator. Tag 0 builds the card body. The body is a full-width row holding
 * a weighted text column, with the title and a subtitle-plus-count summary, followed by a back
 * label whose click action is a cached StateAction on the navigator.
 */
package app.shop.ui2;

import app.shop.screens.ShopLayouts;
import app.shop.ui.StateAction;
import app.theme.AppColors;
import app.theme.AppTints;
import com.pellezo.yijing.data.ShoppingCollection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionCardContent implements Function3 {
    /**
     * Tag 0 selects the card body. Any other value selects the item-scope wrapper, which
     * constructs the tag-0 instance itself.
     */
    public final int tag;

    public final ShoppingCollection collection;
    public final x0.Y_2 navigator;
    public CollectionCardContent(ShoppingCollection shoppingCollection, x0.Y_2 navigator, int tag) {
        this.tag = tag;
        this.collection = shoppingCollection;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.tag) {
            case 0: {
                c0.v_2 columnScope = (c0.v_2) scope;
                x0.o_2 composer2 = (x0.o_2) composer;
                int changedFlags = ((Number) changed).intValue();
                // The scope must be non-null; the check fails with the receiver name given here.
                Intrinsics.checkNotNullParameter(columnScope, "$this$YjCardGroup");
                // The mask 0x11 keeps bits 0 and 4. With changed = 16 the result is 16, so the
                // body is skipped if composer2.B() is true; with changed = 17 the result is 17 and
                // the card is built.
                if ((changedFlags & 0x11) == 16 && composer2.B()) {
                    composer2.P();
                } else {
                    J0.l_2 modifier = J0.l_2.a;
                    // The row is made full width with fraction 1.0F and then given padding values
                    // 15 and 13.
                    J0.o_2 rowModifier = androidx.compose.foundation.layout.a_2.j(
                            androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), 15, 13);
                    J0.f_2 verticalAlignment = J0.b_2.k;
                    c0.S_2 rowPolicy = c0.Q_2.a(c0.j_2.f, verticalAlignment, composer2, 54);
                    int rowKey = composer2.P;
                    x0.e0_2 rowLocals = composer2.m();
                    J0.o_2 rowMaterialized = J0.a_2.d(rowModifier, composer2);
                    i1.j_2.p0.getClass();
                    i1.n_2 constructor = i1.i.b;
                    composer2.Y();
                    if (composer2.O) {
                        composer2.l(constructor);
                    } else {
                        composer2.h0();
                    }
                    i1.h_2 setMeasurePolicy = i1.i.e;
                    x0.d_2.U(setMeasurePolicy, rowPolicy, composer2);
                    i1.h_2 setLocals = i1.i.d;
                    x0.d_2.U(setLocals, rowLocals, composer2);
                    i1.h_2 setCompositeKey = i1.i.f;
                    if (composer2.O || !Intrinsics.areEqual(composer2.K(), rowKey)) {
                        A.n_2.y(rowKey, composer2, rowKey, setCompositeKey);
                    }
                    i1.h_2 setModifier = i1.i.c;
                    x0.d_2.U(setModifier, rowMaterialized, composer2);
                    // The column receives weight 1.0F from c0.T_2.a, while the back label after it
                    // gets no weight.
                    J0.o_2 columnModifier = c0.T_2.a(1.0F);
                    c0.u_2 columnPolicy = c0.s_2.a(c0.j_2.c, J0.b_2.m, composer2, 0);
                    int columnKey = composer2.P;
                    x0.e0_2 columnLocals = composer2.m();
                    J0.o_2 columnMaterialized = J0.a_2.d(columnModifier, composer2);
                    composer2.Y();
                    if (composer2.O) {
                        composer2.l(constructor);
                    } else {
                        composer2.h0();
                    }
                    x0.d_2.U(setMeasurePolicy, columnPolicy, composer2);
                    x0.d_2.U(setLocals, columnLocals, composer2);
                    if (composer2.O || !Intrinsics.areEqual(composer2.K(), columnKey)) {
                        A.n_2.y(columnKey, composer2, columnKey, setCompositeKey);
                    }
                    x0.d_2.U(setModifier, columnMaterialized, composer2);
                    ShoppingCollection shoppingCollection = this.collection;
                    long titleSize = C.e_2.K(16.5);
                    w1.k_2 titleWeight = w1.k_2.e;
                    long titleColor = AppColors.textPrimary;
                    u0.H0_2.b(shoppingCollection.title, null, titleColor, titleSize, null, titleWeight, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer2, 200064, 0, 131026);
                    c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 3), composer2);
                    String subtitle = shoppingCollection.subtitle;
                    // O4.j_2.n1 decides whether the fixed fallback label replaces the collection's
                    // subtitle.
                    String label = O4.j_2.n1(subtitle) ? "严选专题" : subtitle;
                    int size = shoppingCollection.items.size();
                    // For example, a subtitle "Autumn" with five items gives "Autumn · 5 款". An
                    // empty items list shows 0.
                    String summary = label + " · " + size + " 款";
                    long summarySize = C.e_2.L(12);
                    u0.H0_2.b(summary, null, AppColors.textSecondary, summarySize, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer2, 3456, 0, 131058);
                    // This pairs with the column's composer2.Y() call, so the back label that
                    // follows is emitted after the column. The final p(true) pairs with the row's
                    // Y() call.
                    composer2.p(true);
                    long backSize = C.e_2.L(12);
                    w1.k_2 backWeight = w1.k_2.d;
                    long backColor = AppColors.accent;
                    // The base modifier is shaped with the chip corner from AppTints and given the
                    // chip background colour before click handling is added.
                    J0.o_2 backModifier = androidx.compose.foundation.a_2.b(
                            I4.a_2.Y(modifier, j0.e_2.a(AppTints.chipCorner)), AppColors.chipBackground, Q0.K_2.a_4);
                    composer2.U(762296702);
                    Object remembered = composer2.K();
                    // The lookup has no change check, only the sentinel test. The StateAction
                    // built on the first pass keeps the navigator it captured for as long as this
                    // slot lives.
                    if (remembered == x0.l_2.a) {
                        remembered = new StateAction(2, this.navigator);
                        composer2.e0(remembered);
                    }
                    Function0 onBack = (Function0) remembered;
                    composer2.p(false);
                    // The click action is attached to the back modifier before the 12 and 6
                    // padding is applied.
                    u0.H0_2.b("返回精选",
                            androidx.compose.foundation.layout.a_2.j(
                                    androidx.compose.foundation.a_2.f(backModifier, false, null, onBack, 7), 12, 6),
                            backColor, backSize, null, backWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer2, 200070, 0, 131024);
                    composer2.p(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                e0.i itemScope = (e0.i) scope;
                x0.o_2 composer3 = (x0.o_2) composer;
                int changedFlags = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changedFlags & 0x11) == 16 && composer3.B()) {
                    composer3.P();
                } else {
                    // Each pass creates a new tag-0 instance that shares this collection and
                    // navigator, keyed -792803038 through F0.h_2.b.
                    ShopLayouts.cardSurface(null, 0.0F,
                            F0.h_2.b(-792803038, new CollectionCardContent(this.collection, this.navigator, 0), composer3),
                            composer3, 384, 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
