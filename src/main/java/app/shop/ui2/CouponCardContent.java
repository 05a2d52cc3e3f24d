/*
 * Builds the body of a coupon card for one ShopProduct in one of two layouts, picked by kind. Kind
 * 0 places a "可用优惠券" heading and a spacer, then one level per entry of couponOffers. Each of those
 * levels holds a label, an optional title, a "领券" text on an accent-colored shape, and a divider
 * between levels. Any other kind places a single level with the coupon price, two text lines and a
 * "去领券" text. Both layouts build their callback as a ProductAddToCartAction over the same
 * viewModel, context and product, and keep it in the composer between calls.
 */
package app.shop.ui2;

import kotlin.jvm.functions.Function0;
import android.content.Context;

import app.checkin.MainViewModel;
import app.theme.AppColors;
import app.theme.AppTints;
import com.pellezo.yijing.data.ShopCouponOffer;
import com.pellezo.yijing.data.ShopProduct;

/**
 * Each instance is fixed to one layout at construction and all fields are final, so showing the
 * other layout needs a new instance.
 */
public final class CouponCardContent implements F4.f_2 {
    public final ShopProduct product;

    public final MainViewModel viewModel;

    public final Context context;

    // 0: list of coupon offers, otherwise: coupon price banner
    public final int kind;

    /**
     * This (viewModel, context, product) argument order sets kind 1, so e takes its default
     * branch; passing the product first calls the other constructor instead.
     */
    public CouponCardContent(MainViewModel checkinViewModel, Context context, ShopProduct shopProduct) {
        this.kind = 1;
		this.viewModel = checkinViewModel;
        this.context = context;
        this.product = shopProduct;
    }

    /**
     * The (product, viewModel, context) order sets kind 0, so e walks couponOffers.
     */
    public CouponCardContent(ShopProduct shopProduct, MainViewModel checkinViewModel, Context context) {
        this.kind = 0;
        this.product = shopProduct;
        this.viewModel = checkinViewModel;
        this.context = context;
    }

    @Override
    public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
				c0.v_2 columnScope = (c0.v_2) scopeArg;
				x0.o_2 composer = (x0.o_2) composerArg;
				int changed = ((Number) changedArg).intValue();
				G4.k_2.e(columnScope, "$this$YjCardGroup");
				// The early path needs bit 16 of changed set, bit 1 clear and composer.B() true:
				// changed 16 or 18 gives 16 and may return early, while changed 17 gives 17 and
				// always draws.
				if ((changed & 17) == 16 && composer.B()) {
					composer.P();
					return s4.y_2.a;
				}
				float padding = 15;
				J0.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(J0.l_2.a, padding);
				c0.d_2 verticalArrangement = c0.j_2.c;
				c0.u_2 columnPolicy = c0.s_2.a(verticalArrangement, J0.b_2.m, composer, 0);
				// Every level below repeats this order: read composer.P as its key and call
				// composer.m() before composer.Y(), then composer.l when composer.O is true or
				// composer.h0() otherwise, then the x0.d_2.U and A.n_2.y updates; a matching
				// composer.p(true) later closes the level, so a new level needs the whole sequence
				// plus its closing call.
				int compositeKey = composer.P;
				x0.e0_2 localMap = composer.m();
				J0.o_2 materializedModifier = J0.a_2.d(paddedModifier, composer);
				i1.j_2.p0.getClass();
				i1.n_2 nodeFactory = i1.i.b;
				composer.Y();
				if (composer.O) {
					composer.l(nodeFactory);
				} else {
					composer.h0();
				}
				x0.d_2.U(i1.i.e, columnPolicy, composer);
				x0.d_2.U(i1.i.d, localMap, composer);
				i1.h_2 setCompositeKey = i1.i.f;
				if (composer.O || !G4.k_2.a(composer.K(), compositeKey)) {
					A.n_2.y(compositeKey, composer, compositeKey, setCompositeKey);
				}
				x0.d_2.U(i1.i.c, materializedModifier, composer);
				u0.H0_2.b("可用优惠券", null, AppColors.textPrimary, C.e_2.K(14.5d), null, w1.k_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
				c0.c_2.a(androidx.compose.foundation.layout.c_2.f(J0.l_2.a, 8), composer);
				// Each composer.U is closed by a later composer.p(false) and each composer.Y by a
				// composer.p(true), in nested order; this one closes after the loop, so every pair
				// must stay intact when editing.
				composer.U(779216181);
				ShopProduct shopProduct = this.product;
				int index = 0;
				// index tracks the position in couponOffers and is read again below to decide
				// whether a divider follows the level.
				for (Object item : shopProduct.couponOffers) {
					int nextIndex = index + 1;
					// index only turns negative after overflowing past Integer.MAX_VALUE; then
					// t4.o_2.r() runs and throw null raises a NullPointerException.
					if (index < 0) {
						t4.o_2.r();
						throw null;
					}
					ShopCouponOffer offer = (ShopCouponOffer) item;
					J0.o_2 fullWidthModifier = androidx.compose.foundation.layout.c_2.d(J0.l_2.a, 1.0f);
					composer.U(1467866121);
					MainViewModel checkinViewModel = this.viewModel;
					boolean viewModelChanged = composer.h(checkinViewModel);
					Context offerContext = this.context;
					// Non-short-circuit | runs all three composer.h calls on every pass, even when
					// an earlier one is already true.
					boolean invalid = viewModelChanged | composer.h(offerContext) | composer.h(shopProduct);
					Object remembered = composer.K();
					// A new ProductAddToCartAction with the int 3 is stored through composer.e0
					// only when a flag is set or the stored value is x0.l_2.a; otherwise the
					// stored one is reused. Its inputs are the product, viewModel and context, not
					// the current offer.
					if (invalid || remembered == x0.l_2.a) {
						remembered = new ProductAddToCartAction(checkinViewModel, offerContext, shopProduct, 3);
						composer.e0(remembered);
					}
					Function0 onClick = (Function0) remembered;
					composer.p(false);
					J0.o_2 rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.f(fullWidthModifier, false, null, onClick, 7), 0.0f, 8, 1);
					c0.S_2 rowPolicy = c0.Q_2.a(c0.j_2.a, J0.b_2.k, composer, 48);
					int rowKey = composer.P;
					x0.e0_2 rowLocalMap = composer.m();
					J0.o_2 rowMaterializedModifier = J0.a_2.d(rowModifier, composer);
					i1.j_2.p0.getClass();
					i1.n_2 rowNodeFactory = i1.i.b;
					composer.Y();
					if (composer.O) {
						composer.l(rowNodeFactory);
					} else {
						composer.h0();
					}
					x0.d_2.U(i1.i.e, rowPolicy, composer);
					x0.d_2.U(i1.i.d, rowLocalMap, composer);
					i1.h_2 rowSetCompositeKey = i1.i.f;
					if (composer.O || !G4.k_2.a(composer.K(), rowKey)) {
						A.n_2.y(rowKey, composer, rowKey, rowSetCompositeKey);
					}
					x0.d_2.U(i1.i.c, rowMaterializedModifier, composer);
					// The text level takes c0.T_2.a(1.0f) as its modifier and reuses
					// rowNodeFactory and rowSetCompositeKey from the enclosing level.
					J0.o_2 weightedModifier = c0.T_2.a(1.0f);
					c0.u_2 textColumnPolicy = c0.s_2.a(c0.j_2.c, J0.b_2.m, composer, 0);
					int textColumnKey = composer.P;
					x0.e0_2 textColumnLocalMap = composer.m();
					J0.o_2 textColumnMaterializedModifier = J0.a_2.d(weightedModifier, composer);
					composer.Y();
					if (composer.O) {
						composer.l(rowNodeFactory);
					} else {
						composer.h0();
					}
					x0.d_2.U(i1.i.e, textColumnPolicy, composer);
					x0.d_2.U(i1.i.d, textColumnLocalMap, composer);
					if (composer.O || !G4.k_2.a(composer.K(), textColumnKey)) {
						A.n_2.y(textColumnKey, composer, textColumnKey, rowSetCompositeKey);
					}
					x0.d_2.U(i1.i.c, textColumnMaterializedModifier, composer);
					Integer amount = offer.amountCents;
					String title = offer.title;
					Integer threshold = offer.thresholdCents;
					String label;
					// Example: threshold 0 with amount 500 gives the "无门槛减" form with
					// C.e_2.D(500). A null threshold or amount, including threshold 0 with a null
					// amount, falls back to requirement, or to title when O4.j_2.n1 is true for
					// requirement. Both non-null with threshold 10000 and amount 1000 gives the
					// "满…减…元" form with both passed through C.e_2.D.
					if (threshold != null && amount != null && threshold.intValue() == 0) {
						label = A.n_2.B("无门槛减", C.e_2.D(amount), "元");
					} else if (threshold == null || amount == null) {
						label = offer.requirement;
						if (O4.j_2.n1(label)) {
							label = title;
						}
					} else {
						label = s.t_2.e("满", C.e_2.D(threshold), "减", C.e_2.D(amount), "元");
					}
					u0.H0_2.b(label, null, AppColors.accent, C.e_2.L(14), null, w1.k_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
					composer.U(-590821696);
					// The title line appears only when O4.j_2.n1 is false for title, inside its
					// own U and p(false) pair.
					if (!O4.j_2.n1(title)) {
						u0.H0_2.b(offer.title, null, AppColors.textSecondary, C.e_2.L(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
					}
					composer.p(false);
					// The first p(true) closes the text level; the second closes the enclosing
					// level after the "领券" text.
					composer.p(true);
					long buttonTextSize = C.e_2.L(12);
					long buttonTextColor = Q0.u_2.c;
					u0.H0_2.b("领券", androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(I4.a_2.Y(J0.l_2.a, j0.e_2.a(AppTints.cornerRadius)), AppColors.accent, Q0.K_2.a_4), 13, 5), buttonTextColor, buttonTextSize, null, w1.k_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131024);
					composer.p(true);
					composer.U(779269684);
					// A divider is drawn only while index is below t4.o_2.m(couponOffers);
					// positions at or past that value get none.
					if (index < t4.o_2.m(shopProduct.couponOffers)) {
						u0.k0_2.c(null, 0.5f, Q0.u_2.c(AppColors.divider, 0.7f), composer, 432, 1);
					}
					composer.p(false);
					index = nextIndex;
				}
				// Closes the U opened before the loop, then the outer level opened before the
				// heading.
				composer.p(false);
				composer.p(true);
				return s4.y_2.a;
            default:
				c0.v_2 columnScope2 = (c0.v_2) scopeArg;
				x0.o_2 composer2 = (x0.o_2) composerArg;
				int changed2 = ((Number) changedArg).intValue();
				G4.k_2.e(columnScope2, "$this$YjCardGroup");
				// Same early-path test as kind 0: (changed2 & 17) == 16 together with
				// composer2.B().
				if ((changed2 & 17) == 16 && composer2.B()) {
					composer2.P();
					return s4.y_2.a;
				}
				J0.o_2 cardWidthModifier = androidx.compose.foundation.layout.c_2.d(J0.l_2.a, 1.0f);
				composer2.U(876288267);
				MainViewModel checkinViewModel2 = this.viewModel;
				boolean viewModelChanged2 = composer2.h(checkinViewModel2);
				Context context2 = this.context;
				boolean contextChanged = viewModelChanged2 | composer2.h(context2);
				ShopProduct shopProduct2 = this.product;
				// Same caching as the offer levels, but the stored ProductAddToCartAction gets the
				// int 4 and sits under its own composer2.U key.
				boolean invalid2 = contextChanged | composer2.h(shopProduct2);
				Object remembered2 = composer2.K();
				if (invalid2 || remembered2 == x0.l_2.a) {
					remembered2 = new ProductAddToCartAction(checkinViewModel2, context2, shopProduct2, 4);
					composer2.e0(remembered2);
				}
				Function0 onClick2 = (Function0) remembered2;
				composer2.p(false);
				J0.o_2 cardRowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.f(cardWidthModifier, false, null, onClick2, 7), 15, 14);
				// The outer level, with c0.j_2.f, holds the inner level and the "去领券" text; the
				// inner level, with c0.j_2.h(10), holds the price and the text column.
				c0.S_2 outerRowPolicy = c0.Q_2.a(c0.j_2.f, J0.b_2.k, composer2, 54);
				int outerRowKey = composer2.P;
				x0.e0_2 outerRowLocalMap = composer2.m();
				J0.o_2 outerRowMaterializedModifier = J0.a_2.d(cardRowModifier, composer2);
				i1.j_2.p0.getClass();
				i1.n_2 nodeFactory2 = i1.i.b;
				composer2.Y();
				if (composer2.O) {
					composer2.l(nodeFactory2);
				} else {
					composer2.h0();
				}
				x0.d_2.U(i1.i.e, outerRowPolicy, composer2);
				x0.d_2.U(i1.i.d, outerRowLocalMap, composer2);
				i1.h_2 setCompositeKey2 = i1.i.f;
				if (composer2.O || !G4.k_2.a(composer2.K(), outerRowKey)) {
					A.n_2.y(outerRowKey, composer2, outerRowKey, setCompositeKey2);
				}
				x0.d_2.U(i1.i.c, outerRowMaterializedModifier, composer2);
				c0.S_2 innerRowPolicy = c0.Q_2.a(c0.j_2.h(10), J0.b_2.k, composer2, 54);
				int innerRowKey = composer2.P;
				x0.e0_2 innerRowLocalMap = composer2.m();
				J0.o_2 innerRowMaterializedModifier = J0.a_2.d(J0.l_2.a, composer2);
				composer2.Y();
				if (composer2.O) {
					composer2.l(nodeFactory2);
				} else {
					composer2.h0();
				}
				x0.d_2.U(i1.i.e, innerRowPolicy, composer2);
				x0.d_2.U(i1.i.d, innerRowLocalMap, composer2);
				if (composer2.O || !G4.k_2.a(composer2.K(), innerRowKey)) {
					A.n_2.y(innerRowKey, composer2, innerRowKey, setCompositeKey2);
				}
				x0.d_2.U(i1.i.c, innerRowMaterializedModifier, composer2);
				// G4.k_2.b runs on couponPrice before use, and the shown text is "¥" joined by
				// concat to O4.j_2.w1(couponPrice, ".00").
				String couponPrice = shopProduct2.getCouponPrice();
				G4.k_2.b(couponPrice);
				String priceText = "¥".concat(O4.j_2.w1(couponPrice, ".00"));
				u0.H0_2.b(priceText, null, AppColors.accent, C.e_2.L(20), null, w1.k_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 200064, 0, 131026);
				c0.u_2 textColumnPolicy2 = c0.s_2.a(c0.j_2.c, J0.b_2.m, composer2, 0);
				int textColumnKey2 = composer2.P;
				x0.e0_2 textColumnLocalMap2 = composer2.m();
				J0.o_2 textColumnMaterializedModifier2 = J0.a_2.d(J0.l_2.a, composer2);
				composer2.Y();
				if (composer2.O) {
					composer2.l(nodeFactory2);
				} else {
					composer2.h0();
				}
				x0.d_2.U(i1.i.e, textColumnPolicy2, composer2);
				x0.d_2.U(i1.i.d, textColumnLocalMap2, composer2);
				if (composer2.O || !G4.k_2.a(composer2.K(), textColumnKey2)) {
					A.n_2.y(textColumnKey2, composer2, textColumnKey2, setCompositeKey2);
				}
				x0.d_2.U(i1.i.c, textColumnMaterializedModifier2, composer2);
				u0.H0_2.b("专属优惠券", null, AppColors.textPrimary, C.e_2.L(14), null, w1.k_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 200070, 0, 131026);
				// Passes getPlatformName() between the fixed phrases "前往" and "领券下单" to A.n_2.B.
				String platformHint = A.n_2.B("前往", shopProduct2.getPlatformName(), "领券下单");
				u0.H0_2.b(platformHint, null, AppColors.textSecondary, C.e_2.K(11.5d), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3456, 0, 131058);
				// These two calls close the text column and then the inner level, so the "去领券"
				// text below sits in the outer level; the last p(true) closes that level.
				composer2.p(true);
				composer2.p(true);
				long buttonTextSize2 = C.e_2.L(12);
				long buttonTextColor2 = Q0.u_2.c;
				u0.H0_2.b("去领券", androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(I4.a_2.Y(J0.l_2.a, j0.e_2.a(AppTints.cornerRadius)), AppColors.accent, Q0.K_2.a_4), 13, 6), buttonTextColor2, buttonTextSize2, null, w1.k_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 200070, 0, 131024);
				composer2.p(true);
				return s4.y_2.a;
        }
    }
}
