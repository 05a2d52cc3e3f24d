/*
 * Supplies the body of three composable content lambdas through one e(scope, composer, flags)
 * entry, with kind picking the layout: a check-in label for a top bar, a collection card with a
 * header and a row of product tiles, or a lazy-list item that hands check-in data to
 * AppUtils.renderCheckinSection. The constructor fixes kind and four untyped payloads, which each
 * branch casts only when it runs. Every branch first tests the changed flags, then builds
 * callbacks that are kept through K() and e0() and reused until their inputs change, and returns
 * s4.y_2.a.
 */
package app.shop.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import android.content.Context;

import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import app.shop.ui.HomeActionLambda;
import app.shop.ui.ShopViewModelAction;
import app.theme.AppColors;
import app.theme.AppTints;
import app.util.AppUtils;
import com.pellezo.yijing.data.CheckinState;
import com.pellezo.yijing.data.RedPacketsResponse;
import com.pellezo.yijing.data.ShopProduct;
import com.pellezo.yijing.data.ShoppingCollection;
import e0.i;
import java.util.List;
import s.t_2;

/**
 * One class serves three layouts chosen by kind, so the four Object fields change type with it.
 * Kind 0 expects AppUiState, CheckinState, MainViewModel and Context. Kind 1 expects an Function0
 * click callback, a ShoppingCollection, a List<ShopProduct> and an Function1. Any other kind expects
 * AppUiState, a List, MainViewModel and Context. A mismatch fails with ClassCastException when the
 * body runs.
 */
public final class CheckinSectionContent implements F4.f_2 {
    /**
     * Selects the branch in e: 0 and 1 are handled explicitly, and every other value, negatives
     * included, takes the default branch.
     */
    public final int kind;
    /**
     * Holds the AppUiState for kind 0 and the default branch, but the Function0 card click
     * callback for kind 1.
     */
    public final Object holder;
    /**
     * Holds the CheckinState for kind 0, the ShoppingCollection for kind 1, and otherwise the list
     * forwarded to renderCheckinSection.
     */
    public final Object data;
    /**
     * Despite its name, kind 1 stores the List<ShopProduct> here; the other kinds store the
     * MainViewModel.
     */
    public final Object viewModel;
    /**
     * Holds the Context for kind 0 and the default branch; for kind 1 it is the Function1 that
     * each product's click handler is built from.
     */
    public final Object context;

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        x0.o_2 composerRowHeightComparator;
        int changed;
        switch (this.kind) {
            case 0: {
                c0.T_2 YjTopBar = (c0.T_2) obj;
                composerRowHeightComparator = (x0.o_2) obj2;
                changed = ((Number) obj3).intValue();
                G4.k_2.e(YjTopBar, "$this$YjTopBar");
                // With changed = 16, 16 & 17 gives 16, so if B() also returns true only P() runs
                // and nothing is emitted; with changed = 17 or 0 the masked value is not 16 and
                // the full body is built.
                if ((changed & 17) == 16 && composerRowHeightComparator.B()) {
                    composerRowHeightComparator.P();
                } else {
                    AppUiState uiState = (AppUiState) this.holder;
                    boolean busy = uiState.checkinBusy;
                    boolean checkedIn = ((CheckinState) this.data).checkedIn;
                    String label;
                    // Busy takes precedence over checkedIn: a busy state shows 签到中 even when
                    // checkedIn is already true; otherwise the label is 已签到 or 立即签到.
                    if (busy) {
                        label = "签到中";
                    } else if (checkedIn) {
                        label = "已签到";
                    } else {
                        label = "立即签到";
                    }
                    long fontSize = C.e_2.K(12.5d);
                    w1.k_2 fontWeight = w1.k_2.e;
                    // Colors follow checkedIn only, not busy: a checked-in state uses
                    // AppColors.checkedText on AppColors.checkedBackground, and every other state
                    // uses Q0.u_2.c on AppColors.accent.
                    long textColor = checkedIn ? AppColors.checkedText : Q0.u_2.c;
                    // canCheckin ends up true only when the state is neither checked in nor busy,
                    // and it is handed to androidx.compose.foundation.a_2.f together with onClick.
                    boolean canCheckin = false;
                    J0.o_2 background = androidx.compose.foundation.a_2.b(I4.a_2.Y(androidx.compose.foundation.layout.a_2.m(J0.l_2.a, 0.0f, 0.0f, 12, 0.0f, 11), j0.e_2.a(AppTints.buttonCorner)), checkedIn ? AppColors.checkedBackground : AppColors.accent, Q0.K_2.a_4);
                    if (!checkedIn) {
                        if (!uiState.checkinBusy) {
                            canCheckin = true;
                        }
                    }
                    composerRowHeightComparator.U(-1758551117);
                    MainViewModel viewModel = (MainViewModel) this.viewModel;
                    boolean viewModelChanged = composerRowHeightComparator.h(viewModel);
                    Context context = (Context) this.context;
                    // The ViewModelClickAction is rebuilt only when h() reports a change for the
                    // view model or the context, or when K() returns the x0.l_2.a sentinel;
                    // otherwise the object read back from K() is reused. The two results are
                    // joined with | rather than ||, so both h() calls always run.
                    boolean inputsChanged = viewModelChanged | composerRowHeightComparator.h(context);
                    Object remembered = composerRowHeightComparator.K();
                    if (inputsChanged || remembered == x0.l_2.a) {
                        remembered = new ViewModelClickAction(viewModel, context, 0);
                        composerRowHeightComparator.e0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    // Pairs with the earlier U(-1758551117) call around the stored click callback.
                    composerRowHeightComparator.p(false);
                    u0.H0_2.b(label, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.f(background, canCheckin, null, onClick, 6), 13, 6), textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerRowHeightComparator, 199680, 0, 131024);
                }
                return s4.y_2.a;
            }
            case 1: {
                c0.v_2 YjCardGroup = (c0.v_2) obj;
                composerRowHeightComparator = (x0.o_2) obj2;
                changed = ((Number) obj3).intValue();
                G4.k_2.e(YjCardGroup, "$this$YjCardGroup");
                if ((changed & 17) == 16 && composerRowHeightComparator.B()) {
                    composerRowHeightComparator.P();
                } else {
                    // this.holder is cast to Function0 here and handed to a_2.f as the card's
                    // callback; a payload of another type fails at this cast.
                    J0.o_2 modifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.f(androidx.compose.foundation.layout.c_2.d(J0.l_2.a, 1.0f), false, null, (Function0) this.holder, 7), 11);
                    c0.u_2 measurePolicy = c0.s_2.a(c0.j_2.c, J0.b_2.m, composerRowHeightComparator, 0);
                    int hash = composerRowHeightComparator.P;
                    x0.e0_2 compositionLocalMap = composerRowHeightComparator.m();
                    J0.o_2 materializedModifier = J0.a_2.d(modifier, composerRowHeightComparator);
                    i1.j_2.p0.getClass();
                    i1.n_2 nodeFactory = i1.i.b;
                    // Each node is set up in a fixed order: Y(), then l(nodeFactory) when O is
                    // true or h0() otherwise, then the measure policy, the composition locals, the
                    // composite hash and the modifier. The header row, the products row and every
                    // product tile below repeat this exact sequence.
                    composerRowHeightComparator.Y();
                    if (composerRowHeightComparator.O) {
                        composerRowHeightComparator.l(nodeFactory);
                    } else {
                        composerRowHeightComparator.h0();
                    }
                    i1.h_2 setMeasurePolicy = i1.i.e;
                    x0.d_2.U(setMeasurePolicy, measurePolicy, composerRowHeightComparator);
                    i1.h_2 setCompositionLocals = i1.i.d;
                    x0.d_2.U(setCompositionLocals, compositionLocalMap, composerRowHeightComparator);
                    i1.h_2 setCompositeHash = i1.i.f;
                    // The composite hash is applied only when O is true or the value read back
                    // from K() differs from hash; an unchanged hash with O false skips A.n_2.y.
                    if (composerRowHeightComparator.O || !G4.k_2.a(composerRowHeightComparator.K(), hash)) {
                        A.n_2.y(hash, composerRowHeightComparator, hash, setCompositeHash);
                    }
                    i1.h_2 setModifier = i1.i.c;
                    x0.d_2.U(setModifier, materializedModifier, composerRowHeightComparator);
                    J0.o_2 headerModifier = androidx.compose.foundation.layout.c_2.d(J0.l_2.a, 1.0f);
                    c0.S_2 rowMeasurePolicy = c0.Q_2.a(c0.j_2.f, J0.b_2.k, composerRowHeightComparator, 54);
                    int headerHash = composerRowHeightComparator.P;
                    x0.e0_2 headerLocalMap = composerRowHeightComparator.m();
                    J0.o_2 headerMaterialized = J0.a_2.d(headerModifier, composerRowHeightComparator);
                    composerRowHeightComparator.Y();
                    if (composerRowHeightComparator.O) {
                        composerRowHeightComparator.l(nodeFactory);
                    } else {
                        composerRowHeightComparator.h0();
                    }
                    x0.d_2.U(setMeasurePolicy, rowMeasurePolicy, composerRowHeightComparator);
                    x0.d_2.U(setCompositionLocals, headerLocalMap, composerRowHeightComparator);
                    if (composerRowHeightComparator.O || !G4.k_2.a(composerRowHeightComparator.K(), headerHash)) {
                        A.n_2.y(headerHash, composerRowHeightComparator, headerHash, setCompositeHash);
                    }
                    x0.d_2.U(setModifier, headerMaterialized, composerRowHeightComparator);
                    // The collection title passes through O4.j_2.H1 with 7 before it is shown, and
                    // a second text draws the › marker beside it.
                    String title = O4.j_2.H1(7, ((ShoppingCollection) this.data).title);
                    long sp2 = C.e_2.L(14);
                    w1.k_2 fontWeight = w1.k_2.e;
                    u0.H0_2.b(title, null, AppColors.textPrimary, sp2, null, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composerRowHeightComparator, 200064, 3072, 122834);
                    u0.H0_2.b("›", null, AppColors.textSecondary, C.e_2.L(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerRowHeightComparator, 3462, 0, 131058);
                    composerRowHeightComparator.p(true);
                    c0.c_2.a(androidx.compose.foundation.layout.c_2.f(J0.l_2.a, 9), composerRowHeightComparator);
                    J0.o_2 productsModifier = androidx.compose.foundation.layout.c_2.d(J0.l_2.a, 1.0f);
                    c0.S_2 productsMeasurePolicy = c0.Q_2.a(c0.j_2.h(7), J0.b_2.j, composerRowHeightComparator, 6);
                    int productsHash = composerRowHeightComparator.P;
                    x0.e0_2 productsLocalMap = composerRowHeightComparator.m();
                    J0.o_2 productsMaterialized = J0.a_2.d(productsModifier, composerRowHeightComparator);
                    composerRowHeightComparator.Y();
                    if (composerRowHeightComparator.O) {
                        composerRowHeightComparator.l(nodeFactory);
                    } else {
                        composerRowHeightComparator.h0();
                    }
                    x0.d_2.U(setMeasurePolicy, productsMeasurePolicy, composerRowHeightComparator);
                    x0.d_2.U(setCompositionLocals, productsLocalMap, composerRowHeightComparator);
                    if (composerRowHeightComparator.O || !G4.k_2.a(composerRowHeightComparator.K(), productsHash)) {
                        A.n_2.y(productsHash, composerRowHeightComparator, productsHash, setCompositeHash);
                    }
                    x0.d_2.U(setModifier, productsMaterialized, composerRowHeightComparator);
                    composerRowHeightComparator.U(1808121514);
                    // The product list is cast from this.viewModel; an empty list still emits the
                    // header and an empty products row.
                    for (ShopProduct shopProduct : (List<ShopProduct>) this.viewModel) {
                        // Every tile starts from c0.T_2.a(1.0f), so all tiles get the same value.
                        J0.o_2 weightedModifier = c0.T_2.a(1.0f);
                        composerRowHeightComparator.U(-1381329385);
                        Function1 bulletinActions = (Function1) this.context;
                        // The per-product callback is rebuilt when f() flags the Function1, when
                        // h() flags this product, or on the sentinel; both checks run every time
                        // because of the non-short-circuit |.
                        boolean inputsChanged = composerRowHeightComparator.f(bulletinActions) | composerRowHeightComparator.h(shopProduct);
                        Object remembered = composerRowHeightComparator.K();
                        if (inputsChanged || remembered == x0.l_2.a) {
                            // HomeActionLambda receives the Function1, the fixed 3 and the current
                            // product, so each iteration builds or reuses its own handler.
                            remembered = new HomeActionLambda(bulletinActions, 3, shopProduct);
                            composerRowHeightComparator.e0(remembered);
                        }
                        Function0 onProductClick = (Function0) remembered;
                        composerRowHeightComparator.p(false);
                        J0.o_2 itemModifier = androidx.compose.foundation.a_2.f(weightedModifier, false, null, onProductClick, 7);
                        J0.e_2 verticalAlignment = J0.b_2.n;
                        c0.u_2 itemMeasurePolicy = c0.s_2.a(c0.j_2.c, verticalAlignment, composerRowHeightComparator, 48);
                        int itemHash = composerRowHeightComparator.P;
                        x0.e0_2 itemLocalMap = composerRowHeightComparator.m();
                        J0.o_2 itemMaterialized = J0.a_2.d(itemModifier, composerRowHeightComparator);
                        i1.j_2.p0.getClass();
                        i1.n_2 itemNodeFactory = i1.i.b;
                        composerRowHeightComparator.Y();
                        if (composerRowHeightComparator.O) {
                            composerRowHeightComparator.l(itemNodeFactory);
                        } else {
                            composerRowHeightComparator.h0();
                        }
                        x0.d_2.U(i1.i.e, itemMeasurePolicy, composerRowHeightComparator);
                        x0.d_2.U(i1.i.d, itemLocalMap, composerRowHeightComparator);
                        i1.h_2 itemSetCompositeHash = i1.i.f;
                        if (composerRowHeightComparator.O || !G4.k_2.a(composerRowHeightComparator.K(), itemHash)) {
                            A.n_2.y(itemHash, composerRowHeightComparator, itemHash, itemSetCompositeHash);
                        }
                        x0.d_2.U(i1.i.c, itemMaterialized, composerRowHeightComparator);
                        String imageUrl = shopProduct.cover;
                        g1.K_2 textStyle = g1.i.a;
                        J0.o_2 imageModifier = androidx.compose.foundation.a_2.b(I4.a_2.Y(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.d(J0.l_2.a, 1.0f)), j0.e_2.a(AppTints.imageCorner)), AppColors.placeholderBackground, Q0.K_2.a_4);
                        // The cover URL and the product title both go to r2.x.b, together with the
                        // rounded modifier on AppColors.placeholderBackground built just above.
                        r2.x.b(imageUrl, shopProduct.title, imageModifier, textStyle, composerRowHeightComparator, 1572864);
                        c0.c_2.a(androidx.compose.foundation.layout.c_2.f(J0.l_2.a, 5), composerRowHeightComparator);
                        String priceLabel;
                        // The price label takes the first match: a non-null display price gives
                        // t_2.d("¥", price); else a coupon price that is non-null and not matched
                        // by O4.j_2.n1 gives 券¥ followed by O4.j_2.w1(coupon, ".00"); else a
                        // non-null original price gives t_2.d("¥", original); else 查好价. For
                        // example, a null display price, a null coupon and an original price of
                        // "39" yield t_2.d("¥", "39").
                        String displayPrice = shopProduct.getDisplayPrice();
                        if (displayPrice != null) {
                            priceLabel = t_2.d("¥", displayPrice);
                        } else {
                            String couponPrice = shopProduct.getCouponPrice();
                            if (couponPrice == null || O4.j_2.n1(couponPrice)) {
                                String originalPrice = shopProduct.getDisplayOriginalPrice();
                                priceLabel = originalPrice != null ? t_2.d("¥", originalPrice) : "查好价";
                            } else {
                                // getCouponPrice() is called a second time here, and G4.k_2.b is
                                // applied to this second value before it is concatenated.
                                String couponValue = shopProduct.getCouponPrice();
                                G4.k_2.b(couponValue);
                                priceLabel = "券¥" + O4.j_2.w1(couponValue, ".00");
                            }
                        }
                        long sp3 = C.e_2.K(11.5d);
                        w1.k_2 priceWeight = w1.k_2.e;
                        // The price is drawn in AppColors.accent with its size from
                        // C.e_2.K(11.5d).
                        u0.H0_2.b(priceLabel, null, AppColors.accent, sp3, null, priceWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composerRowHeightComparator, 200064, 3072, 122834);
                        composerRowHeightComparator.p(true);
                    }
                    l3.a_2.j(composerRowHeightComparator, false, true, true);
                }
                return s4.y_2.a;
            }
            default: {
                i lazyItemScope = (i) obj;
                composerRowHeightComparator = (x0.o_2) obj2;
                changed = ((Number) obj3).intValue();
                G4.k_2.e(lazyItemScope, "$this$item");
                if ((changed & 17) == 16 && composerRowHeightComparator.B()) {
                    composerRowHeightComparator.P();
                } else {
                    RedPacketsResponse redPacketsResponse = ((AppUiState) this.holder).redPackets;
                    // A missing redPackets response and a response without checkin both fall back
                    // to a new CheckinState, so renderCheckinSection always receives a non-null
                    // state.
                    CheckinState checkinState = redPacketsResponse != null ? redPacketsResponse.checkin : null;
                    if (checkinState == null) {
                        checkinState = new CheckinState();
                    }
                    CheckinState checkinState2 = checkinState;
                    List listOnBindEmptyView = (List) this.data;
                    composerRowHeightComparator.U(1314913065);
                    MainViewModel mainViewModel = (MainViewModel) this.viewModel;
                    boolean viewModelChanged = composerRowHeightComparator.h(mainViewModel);
                    Object rememberedCheckin = composerRowHeightComparator.K();
                    // onCheckin wraps ShopViewModelAction(mainViewModel, 24) and depends only on
                    // the view model, while the red-packet callback below also depends on the
                    // context; each has its own U(...) and p(false) pair and its own stored value.
                    if (viewModelChanged || rememberedCheckin == x0.l_2.a) {
                        rememberedCheckin = new ShopViewModelAction(mainViewModel, 24);
                        composerRowHeightComparator.e0(rememberedCheckin);
                    }
                    Function0 onCheckin = (Function0) rememberedCheckin;
                    composerRowHeightComparator.p(false);
                    composerRowHeightComparator.U(1314915479);
                    boolean viewModelChanged2 = composerRowHeightComparator.h(mainViewModel);
                    Context context2 = (Context) this.context;
                    boolean inputsChanged = viewModelChanged2 | composerRowHeightComparator.h(context2);
                    Object rememberedRedPacket = composerRowHeightComparator.K();
                    if (inputsChanged || rememberedRedPacket == x0.l_2.a) {
                        // RedPacketClickLambda takes the view model, the context and the fixed 3,
                        // and is used as a Function1, unlike the Function0 check-in callback.
                        rememberedRedPacket = new RedPacketClickLambda(mainViewModel, context2, 3);
                        composerRowHeightComparator.e0(rememberedRedPacket);
                    }
                    Function1 bulletinActions_2 = (Function1) rememberedRedPacket;
                    composerRowHeightComparator.p(false);
                    // The list from this.data is forwarded as a raw List; its elements are not
                    // cast here.
                    AppUtils.renderCheckinSection(checkinState2, listOnBindEmptyView, onCheckin, bulletinActions_2, composerRowHeightComparator, 0);
                }
                return s4.y_2.a;
            }
        }
    }

    /**
     * The constructor takes kind last, while the fields declare it first; callers must pass the
     * payloads in holder, data, viewModel, context order to match the casts in e.
     */
    public CheckinSectionContent(Object holder, Object data, Object viewModel, Object context, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.data = data;
        this.viewModel = viewModel;
        this.context = context;
    }
}
