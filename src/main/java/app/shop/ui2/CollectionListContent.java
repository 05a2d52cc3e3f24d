/*
 * Draws one entry of an indexed list in one of two styles, chosen by kind: kind 0 shows a string
 * label with an accent bar beneath it, and any other kind shows a ShoppingCollection title as a
 * rounded chip. Both styles compare the entry's index with the shared selection state to pick font
 * weight, colour and bar width or chip background. Both also attach a click handler built from
 * that index and the same state. Each call first folds change flags for the item scope and the
 * index into a dirty mask, and then either calls composer.P() or reads the item and draws it.
 */
package app.shop.ui2;

import kotlin.jvm.functions.Function0;
import com.pellezo.yijing.data.ShoppingCollection;
import theme.AppColors;
import theme.AppTints;

import java.util.List;

/**
 * A single instance serves every row of the list; per-row data arrives only through the arguments
 * of b.
 */
public final class CollectionListContent extends G4.l_2 implements F4.g_2 {
    /**
     * Any value other than 0 takes the chip branch, not only 1.
     */
    public final int kind;
    /**
     * Elements must be String when kind is 0 and ShoppingCollection otherwise, or the cast in b
     * throws ClassCastException; an index outside the list throws IndexOutOfBoundsException.
     */
    public final List items;
    /**
     * Shared by all rows and handed to every ItemClick, so each row's selected flag reads the same
     * state.
     */
    public final x0.Y_2 selection;

    public CollectionListContent(List list, x0.Y_2 selectionState, int i) {
        super(4);
        this.kind = i;
        this.items = list;
        this.selection = selectionState;
    }

    /**
     * Takes the item scope, the row index as a Number, the composer and the change flags, and
     * returns s4.y_2.a from both branches.
     */
    @Override
    public final Object b(Object obj, Comparable obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                d0.c_2 itemScope = (d0.c_2) obj;
                int intValue = ((Number) obj2).intValue();
                x0.o_2 composer = (x0.o_2) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                // Bits 2 and 4 describe the item scope: if the caller set neither, the result of
                // composer.f picks 4 or 2.
                if ((changed & 6) == 0) {
                    dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // Bits 16 and 32 do the same for the index, using composer.d.
                if ((changed & 0x30) == 0) {
                    dirty |= composer.d(intValue) ? 32 : 16;
                }
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((dirty & 0x93) == 146 && composer.B()) {
                    composer.P();
                } else {
                    String str = (String) this.items.get(intValue);
                    composer.U(1828107020);
                    x0.Y_2 selectionState = this.selection;
                    final boolean selected = selectionState.i() == intValue;
                    J0.l_2 modifierCompanion = J0.l_2.a;
                    composer.U(1028806305);
                    // Java binds & tighter than ^. If the index bits are 0x20, (0x20 ^ 0x30) is 16
                    // and not above 32, but the second test matches, so the handler is rebuilt. If
                    // they are 0x10, both tests fail and the cached handler is kept.
                    boolean invalid = (dirty & 0x70 ^ 0x30) > 32 && composer.d(intValue) || (dirty & 0x30) == 32;
                    Object onClick = composer.K();
                    // A value equal to x0.l_2.a also forces a new handler, so the first pass for a
                    // row always creates one.
                    if (invalid || onClick == x0.l_2.a) {
                        // The last argument 0 matches this label branch; the chip branch passes 1.
                        onClick = new ItemClick(intValue, selectionState, 0);
                        composer.e0(onClick);
                    }
                    final Function0 function0 = (Function0) onClick;
                    composer.p(false);
                    final J0.o_2 clickableModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.f(modifierCompanion, false, null, function0, 7), 0.0f, 3, 0.0f, 5, 5);
                    J0.e_2 verticalAlignment = J0.b_2.n;
                    c0.u_2 measurePolicy = c0.s_2.a(c0.j_2.c, verticalAlignment, composer, 48);
                    int compoundKeyHash = composer.P;
                    x0.e0_2 localMap = composer.m();
                    J0.o_2 materializedModifier = J0.a_2.d(clickableModifier, composer);
                    i1.n_2 nodeFactory = i1.i.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    x0.d_2.U(i1.i.e, measurePolicy, composer);
                    x0.d_2.U(i1.i.d, localMap, composer);
                    i1.h_2 keyHashSetter = i1.i.f;
                    // The key hash setter runs when composer.O is set or when G4.k_2.a reports
                    // that the stored value differs from compoundKeyHash.
                    if (composer.O || !G4.k_2.a(composer.K(), compoundKeyHash)) {
                        A.n_2.y(compoundKeyHash, composer, compoundKeyHash, keyHashSetter);
                    }
                    x0.d_2.U(i1.i.c, materializedModifier, composer);
                    long fontSize = C.e_2.L(14);
                    w1.k_2 fontWeight = selected ? w1.k_2.e : w1.k_2.c;
                    u0.H0_2.b(str, null, selected ? AppColors.accent : AppColors.textMuted, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131026);
                    c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 4), composer);
                    // Underline shown only under the selected label
                    c0.o_2.a(androidx.compose.foundation.a_2.b(I4.a_2.Y(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.o(modifierCompanion, selected ? (float) 18 : 0), 2), j0.e_2.a(1)), AppColors.indicator, Q0.K_2.a_4), composer, 0);
                    composer.p(true);
                    composer.p(false);
                }
                return s4.y_2.a;
            }
            default: {
                d0.c_2 itemScope = (d0.c_2) obj;
                int intValue = ((Number) obj2).intValue();
                x0.o_2 composer = (x0.o_2) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.d(intValue) ? 32 : 16;
                }
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((dirty & 0x93) == 146 && composer.B()) {
                    composer.P();
                } else {
                    ShoppingCollection shoppingCollection = (ShoppingCollection) this.items.get(intValue);
                    composer.U(-27235217);
                    x0.Y_2 selectionState = this.selection;
                    int selectedIndex = selectionState.i();
                    final boolean selected = intValue == selectedIndex;
                    final String title = shoppingCollection.title;
                    long fontSize = C.e_2.L(12);
                    final w1.k_2 fontWeight = selected ? w1.k_2.e : w1.k_2.c;
                    // Q0.u_2.c is drawn on the accent background of a selected chip; unselected
                    // text uses textMuted on chipBackground.
                    final long color = selected ? Q0.u_2.c : AppColors.textMuted;
                    J0.o_2 chipModifier = androidx.compose.foundation.a_2.b(I4.a_2.Y(J0.l_2.a, j0.e_2.a(AppTints.chipCorner)), selected ? AppColors.accent : AppColors.chipBackground, Q0.K_2.a_4);
                    composer.U(-555051025);
                    // Same invalidation rule as the label branch, applied to this row's cached
                    // handler.
                    boolean invalid = (dirty & 0x70 ^ 0x30) > 32 && composer.d(intValue) || (dirty & 0x30) == 32;
                    Object onClick = composer.K();
                    if (invalid || onClick == x0.l_2.a) {
                        onClick = new ItemClick(intValue, selectionState, 1);
                        composer.e0(onClick);
                    }
                    final Function0 function0 = (Function0) onClick;
                    composer.p(false);
                    // The click target wraps the rounded, coloured chip, and padding of 11 and 4.5
                    // is added outside it.
                    final J0.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.f(chipModifier, false, null, function0, 7), 11, (float) 4.5);
                    u0.H0_2.b(title, paddedModifier, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131024);
                    composer.p(false);
                }
                return s4.y_2.a;
            }
        }
    }
}
