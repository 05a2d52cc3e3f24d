/*
 * Renders one indexed item of a lazy list, as either a selectable category chip or a product card,
 * chosen by kind. The state field holds something different for each kind: a holder of the
 * selected category key for chips, and a product click handler for cards. items holds key/label
 * pairs or ShopProduct values to match. Each branch first folds scope and index change information
 * into a dirty mask and bypasses rendering through composer.P() when the mask and composer.B()
 * allow. Otherwise it builds the item, caching its click action in the composer keyed on the
 * inputs the action captures.
 */
package app.shop.ui2;

import app.shop.compose.ShopUiHelpers;
import app.theme.AppColors;
import app.theme.AppTints;
import com.pellezo.yijing.data.ShopProduct;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Arity 4 matches the four arguments of b: scope, index, composer and change flags.
 */
public final class ProductItemRow extends Lambda<Object> implements F4.g_2 {

    public final int kind;

    public final List items;

    /**
     * Cast per kind in b, to x0.U_2 for chips and to Function1 for product cards. A kind that
     * doesn't match fails with ClassCastException when an item renders.
     */
    public final Object state;

    public ProductItemRow(Object obj, int i2, List list) {
        super(4);
        this.kind = i2;
        this.items = list;
        this.state = obj;
    }

    @Override
    public final Object b(Object scopeArg, Comparable indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                d0.c_2 scope = (d0.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                x0.o_2 composer = (x0.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                // Bits in mask 6 are filled only when the caller left them empty: 4 if composer.f
                // reports the scope, otherwise 2. Bits in mask 0x30 are filled the same way from
                // the index, with 32 or 16.
                if ((changed & 6) == 0) {
                    dirty = (composer.f(scope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // Mask 0x93 is 147 (128+16+2+1). Example: changed 0 with both checks false gives
                // 2, then 18, and 18 & 147 = 18, so the chip renders. Changed 128 gives 146, which
                // matches, so rendering is bypassed only if composer.B() is true.
                if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
                    composer.P();
                } else {
                    // Each pair is (key, label): the key is compared with the selected category
                    // and handed to the click action, and the label is the text shown.
                    Pair entry = (Pair) this.items.get(index);
                    composer.U(1210602695);
                    String key = (String) entry.getFirst();
                    String title = (String) entry.getSecond();
                    x0.L0_2 category = (x0.U_2) this.state;
                    // Null-safe comparison, so a null selected value marks a chip selected only if
                    // that chip's key is also null.
                    boolean selected = Intrinsics.areEqual((String) category.getValue(), key);
                    long fontSize = C.e_2.K(12.5);
                    w1.k_2 fontWeight = selected ? w1.k_2.e : w1.k_2.c;
                    long color = selected ? Q0.u_2.c : AppColors.chipText;
                    // Selection changes four things together: weight e instead of c, text color
                    // Q0.u_2.c instead of chipText, fill primary instead of chipBackground, and
                    // border width 0 with Q0.u_2.f instead of 0.6 with chipBorder. Fill and border
                    // share the chipCorner shape.
                    J0.l_2 modifierBase = J0.l_2.a;
                    float corner = AppTints.chipCorner;
                    J0.o_2 modifier = I4.a_2.O(androidx.compose.foundation.a_2.b(I4.a_2.Y(modifierBase, j0.e_2.a(corner)),
                            selected ? AppColors.primary : AppColors.chipBackground, Q0.K_2.a_4), selected ? (float) 0 : (float) 0.6,
                            selected ? Q0.u_2.f : AppColors.chipBorder, j0.e_2.a(corner));
                    composer.U(316177430);
                    boolean keyChanged = composer.f(key);
                    Object rememberedValue = composer.K();
                    // Only key is checked for change, so the cached ItemClickAction (kind 1,
                    // holding the category holder) is replaced only when the key differs from the
                    // one it was built for.
                    if (keyChanged || rememberedValue == x0.l_2.a) {
                        rememberedValue = new ItemClickAction(key, 1, category);
                        composer.e0(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.p(false);
                    // The label gets the clickable chip modifier plus the arguments 13 and 5
                    // through layout.a_2.j. The group opened by U(1210602695) is balanced by the
                    // p(false) after this call.
                    u0.H0_2.b(title,
                            androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.f(modifier, false,
                            null, onClick, 7), 13, 5), color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 3072, 0, 131024);
                    composer.p(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                d0.c_2 scope = (d0.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                x0.o_2 composer = (x0.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.f(scope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
                    composer.P();
                } else {
                    ShopProduct product = (ShopProduct) this.items.get(index);
                    composer.U(-26171266);
                    J0.l_2 modifierBase = J0.l_2.a;
                    // The same 104 goes to the card column's modifier and to the cover image's
                    // modifier.
                    float cardWidth = 104;
                    J0.o_2 widthModifier = androidx.compose.foundation.layout.c_2.o(modifierBase, cardWidth);
                    composer.U(-555030954);
                    Function1 onProductClick = (Function1) this.state;
                    // The non-short-circuit | makes both composer.f and composer.h run on every
                    // pass. The cached ItemClickAction is rebuilt when either the handler or the
                    // product is reported changed, so a new product gets a new action.
                    boolean invalid = composer.f(onProductClick) | composer.h(product);
                    Object rememberedValue = composer.K();
                    if (invalid || rememberedValue == x0.l_2.a) {
                        rememberedValue = new ItemClickAction(onProductClick, 2, product);
                        composer.e0(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.p(false);
                    J0.o_2 clickableModifier = androidx.compose.foundation.a_2.f(widthModifier, false, null, onClick, 7);
                    // Column layout node for the product card
                    c0.u_2 measurePolicy = c0.s_2.a(c0.j_2.c, J0.b_2.m, composer, 0);
                    int keyHash = composer.P;
                    x0.e0_2 localMap = composer.m();
                    J0.o_2 materialized = J0.a_2.d(clickableModifier, composer);
                    i1.j_2.p0.getClass();
                    i1.n_2 nodeFactory = i1.i.b;
                    // When composer.O is true, a new node is made from nodeFactory; otherwise h0()
                    // is called. Measure policy, local map and modifier are then applied through
                    // x0.d_2.U in that order.
                    composer.Y();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    x0.d_2.U(i1.i.e, measurePolicy, composer);
                    x0.d_2.U(i1.i.d, localMap, composer);
                    i1.h_2 setKeyHash = i1.i.f;
                    // keyHash is written only for a newly created node, or when the stored value
                    // differs from the current composer.P.
                    if (composer.O || !Intrinsics.areEqual(composer.K(), keyHash)) {
                        A.n_2.y(keyHash, composer, keyHash, setKeyHash);
                    }
                    x0.d_2.U(i1.i.c, materialized, composer);
                    String imgUrl = product.cover;
                    g1.K_2 contentScale = g1.i.a;
                    J0.o_2 imageModifier = androidx.compose.foundation.a_2.b(I4.a_2.Y(androidx.compose.foundation.layout.c_2.l(modifierBase,
                            cardWidth), j0.e_2.a(AppTints.imageCorner)), AppColors.imagePlaceholder, Q0.K_2.a_4);
                    // The cover loads from product.cover, with the product title as the second
                    // argument. The imagePlaceholder color fills behind it under the imageCorner
                    // shape.
                    r2.x.b(imgUrl, product.title, imageModifier, contentScale, composer, 1572864);
                    c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifierBase, 5), composer);
                    long titleSize = TextUnitsHolder.sp(11.5);
                    long titleColor = AppColors.primary;
                    String displayTitle = product.title;
                    u0.H0_2.b(displayTitle, null, titleColor, titleSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                            composer, 3456, 3120, 120818);
                    c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifierBase, 3), composer);
                    String couponPrice = product.getCouponPrice();
                    String displayPrice = product.getDisplayPrice();
                    // Price precedence: displayPrice, then a couponPrice that is non-null and
                    // fails O4.j_2.n1, then displayOriginalPrice, then a fixed hint text. Example:
                    // with displayPrice null, couponPrice null and original "39.9", the original
                    // renders through PriceDisplay at 14.
                    if (displayPrice != null) {
                        composer.U(-1782415907);
                        ShopUiHelpers.PriceDisplay(displayPrice, 14, 0L, composer, 48, 4);
                        composer.p(false);
                    } else if (couponPrice != null && !O4.j_2.n1(couponPrice)) {
                        composer.U(-1782413022);
                        ShopUiHelpers.PriceAmountText(couponPrice, true, composer, 48, 0);
                        composer.p(false);
                    } else if (product.getDisplayOriginalPrice() != null) {
                        composer.U(-1782409709);
                        String originalPrice = product.getDisplayOriginalPrice();
                        // getDisplayOriginalPrice is called a second time here; checkNotNull
                        // throws NullPointerException if that second call returns null.
                        Intrinsics.checkNotNull(originalPrice);
                        ShopUiHelpers.PriceDisplay(originalPrice, 14, 0L, composer, 48, 4);
                        composer.p(false);
                    } else {
                        composer.U(579967150);
                        long hintSize = C.e_2.K(11.5);
                        w1.k_2 hintWeight = w1.k_2.d;
                        u0.H0_2.b("查实时价", null, AppColors.hintText, hintSize, null, hintWeight, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
                        composer.p(false);
                    }
                    // p(true) pairs with the node started after composer.Y(), and the final
                    // p(false) pairs with the U(-26171266) that opened the card.
                    composer.p(true);
                    composer.p(false);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /** Converts a font size to the packed sp value used by the text composables. */
    private static final class TextUnitsHolder {
        /**
         * Delegates unchanged to C.e_2.K, the same call the chip and hint sizes make inline.
         */
        static long sp(double value) {
            return C.e_2.K(value);
        }
    }
}
