/*
 * Renders one of five shop sections as Compose UI, chosen by the integer variant given at
 * construction, and wires every click handler to the shared MainViewModel. The e method sends
 * variant 0 to a shopping-entry list, 1 to a pending-binding notice with a cancel link, 2 to one
 * binding-management link, 3 to an orders card with five status filters, and any other value to an
 * eight-entry services grid. Every section starts with the same guard on the third argument and
 * builds through the composer passed as the second. Each handler object is created only when
 * composer.h or a sentinel check asks for it. Each inline vector icon is assembled at most once
 * into a static field and reused after that.
 */
package app.shop.ui2;

import kotlin.jvm.functions.Function0;
import app.checkin.MainViewModel;
import app.shop.ui.ShopViewModelAction;
import app.theme.AppColors;
import app.theme.AppTints;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One instance serves exactly one section, fixed by variant, so several instances with different
 * variants can share one MainViewModel. The only entry point is the three-argument e overridden at
 * the bottom.
 */
public final class ShopSectionPanel implements F4.f_2 {
    /**
     * Read only by e: values 0 to 3 pick the four private builders, and every other value,
     * negative ones included, falls through to the services grid. The field is final, so an
     * instance never changes section.
     */
    public final int variant;
    /**
     * Every handler built in this class captures this object. In each section the stored handler
     * is replaced whenever composer.h(viewModel) returns true.
     */
    public final MainViewModel viewModel;

    /**
     * The arguments come in the opposite order to the fields: view model first, then the section
     * code. Nothing is checked here; both values are stored as given.
     */
    public ShopSectionPanel(MainViewModel mainViewModel, int i) {
        this.variant = i;
        this.viewModel = mainViewModel;
    }

    /**
     * Creates the six handlers that the shopping-entry list needs and passes them, with the
     * composer, to AppUtils.renderShoppingEntries. obj is never read. The return value on every
     * path is the s4.y_2.a singleton.
     */
    private final Object bindListItem(Object obj, Object obj2, Object obj3) {
        x0.o_2 composer = (x0.o_2) obj2;
        // Bit test shared by all five sections. Only values whose masked result is exactly 16 go
        // on to composer.B(): 16 & 17 = 16 qualifies, while 17 & 17 = 17 and 0 & 17 = 0 go
        // straight to the building branch. If B() also returns true, the whole body is replaced by
        // composer.P().
        if ((((Number) obj3).intValue() & 17) == 16 && composer.B()) {
            composer.P();
        } else {
            // Each of the six handler fetches sits between its own composer.U with a distinct
            // constant key and a composer.p(false). Keep each key with its own block, and keep
            // each U closed before the next opens, when blocks are added or moved.
            composer.U(1314924160);
            MainViewModel mainViewModel = this.viewModel;
            boolean changed = composer.h(mainViewModel);
            Object remembered = composer.K();
            // A new handler is created when composer.h returns true, or when the object from
            // composer.K() is identical to this sentinel. Otherwise the object from K() is reused
            // as it is. The same sentinel local is compared in all six blocks below.
            x0.O_2 empty = x0.l_2.a;
            if (changed || remembered == empty) {
                // ShopItemCallback takes its integer first and the view model second, the reverse
                // of the ShopViewModelAction argument order used for the five handlers that
                // follow.
                remembered = new ShopItemCallback(0, mainViewModel);
                composer.e0(remembered);
            }
            // This slot is cast to F4.e_2, unlike the five Function0 slots. A stored object of
            // another type would make this cast throw ClassCastException.
            F4.e_2 onItem = (F4.e_2) remembered;
            composer.p(false);
            composer.U(1314927385);
            boolean changed2 = composer.h(mainViewModel);
            Object remembered2 = composer.K();
            if (changed2 || remembered2 == empty) {
                // Codes 25, 26, 27, 28 and 29 are consecutive, and the integer is the only
                // difference between the five ShopViewModelAction objects. Swapping two codes
                // therefore swaps what the matching arguments of renderShoppingEntries receive.
                remembered2 = new ShopViewModelAction(mainViewModel, 25);
                composer.e0(remembered2);
            }
            Function0 firstAction = (Function0) remembered2;
            composer.p(false);
            composer.U(1314929449);
            boolean changed3 = composer.h(mainViewModel);
            Object remembered3 = composer.K();
            if (changed3 || remembered3 == empty) {
                remembered3 = new ShopViewModelAction(mainViewModel, 26);
                composer.e0(remembered3);
            }
            Function0 secondAction = (Function0) remembered3;
            composer.p(false);
            composer.U(1314931913);
            boolean changed4 = composer.h(mainViewModel);
            Object remembered4 = composer.K();
            if (changed4 || remembered4 == empty) {
                remembered4 = new ShopViewModelAction(mainViewModel, 27);
                composer.e0(remembered4);
            }
            Function0 thirdAction = (Function0) remembered4;
            composer.p(false);
            composer.U(1314934343);
            boolean changed5 = composer.h(mainViewModel);
            Object remembered5 = composer.K();
            if (changed5 || remembered5 == empty) {
                remembered5 = new ShopViewModelAction(mainViewModel, 28);
                composer.e0(remembered5);
            }
            Function0 fourthAction = (Function0) remembered5;
            composer.p(false);
            composer.U(1314936738);
            boolean changed6 = composer.h(mainViewModel);
            Object remembered6 = composer.K();
            if (changed6 || remembered6 == empty) {
                remembered6 = new ShopViewModelAction(mainViewModel, 29);
                composer.e0(remembered6);
            }
            Function0 fifthAction = (Function0) remembered6;
            composer.p(false);
            // The argument order is fixed: the F4.e_2 handler first, then the handlers built with
            // codes 25 to 29 in ascending order, then the composer and a trailing 0.
            app.util.AppUtils.renderShoppingEntries(onItem, firstAction, secondAction, thirdAction, fourthAction, fifthAction, composer, 0);
        }
        // The same singleton is returned whether the body was built or replaced by composer.P(),
        // so callers cannot tell the two paths apart by the result.
        return s4.y_2.a;
    }

    /**
     * Draws one row that holds two texts: an authorization-complete notice asking the user to
     * verify a phone number, followed by a cancel text whose click runs ShopActionCallback with
     * code 1. The row node is opened and closed inside this method.
     */
    private final Object pendingBindCard(Object obj, Object obj2, Object obj3) {
        x0.o_2 composer = (x0.o_2) obj2;
        // Same guard as in the list section: for example, a flags value of 16 with composer.B()
        // true skips every node below.
        if ((((Number) obj3).intValue() & 17) == 16 && composer.B()) {
            composer.P();
        } else {
            J0.l_2 modifierCompanion = J0.l_2.a;
            // Row modifier: c_2.d with 1.0f, then wrapped by layout a_2.j with 16 and 12. The
            // policy combines c0.j_2.f with J0.b_2.k and flag 54, the same pair as the orders
            // header row.
            J0.o_2 rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), 16, 12);
            c0.S_2 rowPolicy = c0.Q_2.a(c0.j_2.f, J0.b_2.k, composer, 54);
            // composer.P is captured before the node is opened. After the node is set up, it is
            // compared with composer.K() to decide whether A.n_2.y runs with this value.
            int rowHash = composer.P;
            x0.e0_2 rowLocals = composer.m();
            J0.o_2 rowMaterialized = J0.a_2.d(rowModifier, composer);
            i1.n_2 nodeFactory = i1.i.b;
            // composer.O chooses the path: when true, the node comes from composer.l(nodeFactory);
            // otherwise composer.h0() is called. In both cases the four x0.d_2.U setters then run
            // in the fixed order policy, locals, hash check, modifier.
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            x0.d_2.U(i1.i.e, rowPolicy, composer);
            x0.d_2.U(i1.i.d, rowLocals, composer);
            i1.h_2 setHash = i1.i.f;
            // The A.n_2.y step runs whenever composer.O is true. When O is false, it runs only if
            // G4.k_2.a returns false for composer.K() and the boxed rowHash.
            if (composer.O || !G4.k_2.a(composer.K(), Integer.valueOf(rowHash))) {
                A.n_2.y(rowHash, composer, rowHash, setHash);
            }
            x0.d_2.U(i1.i.c, rowMaterialized, composer);
            // Whole-number sizes go through C.e_2.L, which takes an int (13 here), and fractional
            // ones through C.e_2.K, which takes a double (12.5 below). Both return the long that
            // the text call expects.
            long messageSize = C.e_2.L(13);
            w1.k_2 messageWeight = w1.k_2.d;
            long messageColor = AppColors.accent;
            // Gets c0.T_2.a(1.0f), the accent colour and weight w1.k_2.d. The trailing integers
            // (200070, 0, 131024) change from one text call to another in this file as the set of
            // non-null optional arguments changes, so keep them with their argument list when
            // editing.
            u0.H0_2.b("微信已授权，请验证手机号完成绑定与登录", c0.T_2.a(1.0f), messageColor, messageSize, null, messageWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131024);
            long cancelSize = C.e_2.K(12.5);
            long cancelColor = AppColors.textSecondary;
            // Layout a_2.m with 10 and mask 14. onCancel is attached later by wrapping this
            // modifier in foundation a_2.f at the text call, not here.
            J0.o_2 cancelModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, 10, 0.0f, 0.0f, 0.0f, 14);
            composer.U(2141268082);
            MainViewModel mainViewModel = this.viewModel;
            boolean changed = composer.h(mainViewModel);
            Object remembered = composer.K();
            // Same reuse rule as the list handlers, but compared directly against x0.l_2.a because
            // this section keeps no sentinel local.
            if (changed || remembered == x0.l_2.a) {
                // The only link between the cancel text and the view model. Code 1 appears in no
                // other handler in this file.
                remembered = new ShopActionCallback(mainViewModel, 1);
                composer.e0(remembered);
            }
            Function0 onCancel = (Function0) remembered;
            composer.p(false);
            // Uses textSecondary, the 12.5 size and no explicit weight (null), with its own
            // trailing integers 3462, 0, 131056. a_2.f receives false, null, onCancel and 7.
            u0.H0_2.b("取消", androidx.compose.foundation.a_2.f(cancelModifier, false, null, onCancel, 7), cancelColor, cancelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131056);
            // Pairs with composer.Y() above and closes the row, while the handler fetch was
            // already paired with p(false). Anything added after this line lands outside the row.
            composer.p(true);
        }
        return s4.y_2.a;
    }

    /**
     * Emits a single text and opens no node of its own, so only the handler fetch needs a matching
     * composer.p. Clicking the text, which means binding management, runs ShopActionCallback with
     * code 14.
     */
    private final Object bindManageAction(Object obj, Object obj2, Object obj3) {
        x0.o_2 composer = (x0.o_2) obj2;
        // Same flags test as the other sections: 16 & 17 equals 16 is the only case that consults
        // composer.B().
        if ((((Number) obj3).intValue() & 17) == 16 && composer.B()) {
            composer.P();
        } else {
            // Same size (13), weight (w1.k_2.d) and accent colour as the notice text in variant 1,
            // but without the c0.T_2.a(1.0f) modifier.
            long fontSize = C.e_2.L(13);
            w1.k_2 fontWeight = w1.k_2.d;
            long textColor = AppColors.accent;
            // Layout a_2.m with 14 in its third numeric position and mask 11; all other numeric
            // values are 0.
            J0.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.m(J0.l_2.a, 0.0f, 0.0f, 14, 0.0f, 11);
            composer.U(1441951823);
            MainViewModel mainViewModel = this.viewModel;
            boolean changed = composer.h(mainViewModel);
            Object remembered = composer.K();
            if (changed || remembered == x0.l_2.a) {
                // Code 14 is used only here. The handler is cached under key 1441951823 like the
                // others.
                remembered = new ShopActionCallback(mainViewModel, 14);
                composer.e0(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.p(false);
            // The padded modifier is wrapped by foundation a_2.f with onClick, so padding and
            // click are both applied through this single modifier argument.
            u0.H0_2.b("绑定管理", androidx.compose.foundation.a_2.f(paddedModifier, false, null, onClick, 7), textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131024);
        }
        return s4.y_2.a;
    }

    /**
     * Builds a column with a header row (title and an all-orders link), a 14-unit spacer, and a
     * row of five status filters. Each filter is an s4.o_2 triple of key, label and icon. Tapping
     * one creates SearchKeyAction with the view model, that key and 1. The inline icons are built
     * on first use and stored in static fields that are shared with any other code reading them.
     */
    private final Object ordersCard(Object obj, Object obj2, Object obj3) {
        x0.o_2 composer = (x0.o_2) obj2;
        // Same flags guard; with obj3 equal to 16 and composer.B() true, none of the card is
        // emitted.
        if ((((Number) obj3).intValue() & 17) == 16 && composer.B()) {
            composer.P();
        } else {
            J0.l_2 modifierCompanion = J0.l_2.a;
            // Column modifier layout a_2.i with 15, the same call the services grid uses for its
            // column.
            J0.o_2 columnModifier = androidx.compose.foundation.layout.a_2.i(modifierCompanion, 15);
            // Column policy from c0.j_2.c and J0.b_2.m with flag 0. The header row, spacer and
            // filter row all become children of this column.
            c0.u_2 columnPolicy = c0.s_2.a(c0.j_2.c, J0.b_2.m, composer, 0);
            // Captured before the column node opens and checked against composer.K() after the
            // setters, as in every node block here.
            int columnHash = composer.P;
            x0.e0_2 columnLocals = composer.m();
            J0.o_2 columnMaterialized = J0.a_2.d(columnModifier, composer);
            i1.n_2 nodeFactory = i1.i.b;
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            // The four i1.i setters are kept in locals because the header row and the filter row
            // reuse them. The per-item nodes inside the loop read them from i1.i again.
            i1.h_2 setMeasurePolicy = i1.i.e;
            x0.d_2.U(setMeasurePolicy, columnPolicy, composer);
            i1.h_2 setLocals = i1.i.d;
            x0.d_2.U(setLocals, columnLocals, composer);
            i1.h_2 setHash = i1.i.f;
            if (composer.O || !G4.k_2.a(composer.K(), Integer.valueOf(columnHash))) {
                A.n_2.y(columnHash, composer, columnHash, setHash);
            }
            i1.h_2 setModifier = i1.i.c;
            x0.d_2.U(setModifier, columnMaterialized, composer);
            // Header row: c_2.d with 1.0f, the c0.j_2.f arrangement shared through spaceBetween,
            // and J0.b_2.k with flag 54.
            J0.o_2 headerModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f);
            // Shared by the header row and the filter row, so both use the c0.j_2.f arrangement.
            // Changing it here changes both rows.
            c0.e_2 spaceBetween = c0.j_2.f;
            // The policy uses flag 54, while the filter row below uses flag 6 with J0.b_2.j.
            c0.S_2 headerPolicy = c0.Q_2.a(spaceBetween, J0.b_2.k, composer, 54);
            int headerHash = composer.P;
            x0.e0_2 headerLocals = composer.m();
            J0.o_2 headerMaterialized = J0.a_2.d(headerModifier, composer);
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            x0.d_2.U(setMeasurePolicy, headerPolicy, composer);
            x0.d_2.U(setLocals, headerLocals, composer);
            if (composer.O || !G4.k_2.a(composer.K(), Integer.valueOf(headerHash))) {
                A.n_2.y(headerHash, composer, headerHash, setHash);
            }
            x0.d_2.U(setModifier, headerMaterialized, composer);
            // Title sizing uses C.e_2.K(15.5) and weight w1.k_2.e, the same as the services title
            // in the default branch.
            long titleSize = C.e_2.K(15.5);
            w1.k_2 titleWeight = w1.k_2.e;
            // The title text means "My orders". The modifier argument is null, so no padding or
            // click is attached.
            u0.H0_2.b("我的订单", null, AppColors.textPrimary, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            long linkSize = C.e_2.L(12);
            long linkColor = AppColors.textSecondary;
            // Key -473244179 holds the all-orders handler, and the key and sentinel locals are
            // reused inside the filter loop.
            composer.U(-473244179);
            MainViewModel mainViewModel = this.viewModel;
            boolean changed = composer.h(mainViewModel);
            Object remembered = composer.K();
            // Kept in a local because the filter loop compares against it once per filter.
            x0.O_2 empty = x0.l_2.a;
            if (changed || remembered == empty) {
                // Code 18 belongs to the all-orders link text ("All orders ›"). No other handler
                // here uses it.
                remembered = new ShopActionCallback(mainViewModel, 18);
                composer.e0(remembered);
            }
            Function0 onAllOrders = (Function0) remembered;
            composer.p(false);
            // The click wrapper is built on the bare companion, so the link text has no padding,
            // and the whole text runs code 18.
            J0.o_2 linkModifier = androidx.compose.foundation.a_2.f(modifierCompanion, false, null, onAllOrders, 7);
            // Gets textSecondary at size 12 with no weight, and trailing integers 3078, 0, 131056.
            u0.H0_2.b("全部订单 ›", linkModifier, linkColor, linkSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131056);
            // Closes the header row before the spacer and the filter row are added, so those two
            // become siblings of the header inside the column.
            composer.p(true);
            // The spacer uses c_2.f with 14 and is placed directly in the column between the
            // header and the filters.
            c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 14), composer);
            // Icons are built once and cached in their static holders.
            W0.g_2 receiptIcon = a.a_2.f;
            // On null, the vector is assembled from three B.v0_2 outlines followed by two raw W0
            // node lists, each added with its own fill, and the result is stored in a.a_2.f. Later
            // passes skip this block.
            if (receiptIcon == null) {
                // This is the only builder in the file that passes true in the eighth position,
                // and the only one whose name carries the AutoMirrored prefix. Every other builder
                // passes false there.
                W0.e_2 builder = new W0.e_2("AutoMirrored.Rounded.ReceiptLong", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                int fillType = W0.I_2.a;
                long fillColor = Q0.u_2.b;
                Q0.S_2 fill = new Q0.S_2(fillColor);
                // Each outline gets its own B.v0_2 path and its own Q0.S_2 fill in the same
                // colour, and is appended with W0.e_2.a in the order written. Reordering blocks
                // changes the node order in the built icon.
                B.v0_2 path = new B.v0_2(2);
                path.m(14.0f, 9.0f);
                path.j(-4.0f);
                path.f(9.45f, 9.0f, 9.0f, 8.55f, 9.0f, 8.0f);
                path.s(0.0f);
                path.g(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                path.j(4.0f);
                path.g(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                path.s(0.0f);
                path.f(15.0f, 8.55f, 14.55f, 9.0f, 14.0f, 9.0f);
                path.d();
                // The outline is taken from path.a only after path.d() has been called on it; the
                // later outlines repeat that order.
                W0.e_2.a(builder, path.a, fill);
                Q0.S_2 fill2 = new Q0.S_2(fillColor);
                B.v0_2 path2 = new B.v0_2(2);
                path2.m(14.0f, 12.0f);
                path2.j(-4.0f);
                path2.g(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                path2.s(0.0f);
                path2.g(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                path2.j(4.0f);
                path2.g(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                path2.s(0.0f);
                path2.f(15.0f, 11.55f, 14.55f, 12.0f, 14.0f, 12.0f);
                path2.d();
                W0.e_2.a(builder, path2.a, fill2);
                Q0.S_2 fill3 = new Q0.S_2(fillColor);
                B.v0_2 path3 = new B.v0_2(2);
                path3.m(19.5f, 3.5f);
                path3.k(18.0f, 2.0f);
                path3.l(-1.5f, 1.5f);
                path3.k(15.0f, 2.0f);
                path3.l(-1.5f, 1.5f);
                path3.k(12.0f, 2.0f);
                path3.l(-1.5f, 1.5f);
                path3.k(9.0f, 2.0f);
                path3.k(7.5f, 3.5f);
                path3.k(6.0f, 2.0f);
                path3.s(14.0f);
                path3.i(4.0f);
                path3.g(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                path3.s(2.0f);
                path3.g(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                path3.j(12.0f);
                path3.g(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                path3.r(2.0f);
                path3.k(19.5f, 3.5f);
                path3.d();
                path3.m(15.0f, 20.0f);
                path3.i(6.0f);
                path3.g(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                path3.s(-1.0f);
                path3.j(3.0f);
                path3.j(4.0f);
                path3.j(3.0f);
                path3.r(20.0f);
                path3.d();
                path3.m(19.0f, 19.0f);
                path3.g(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                path3.o(-1.0f, -0.45f, -1.0f, -1.0f);
                path3.s(-2.0f);
                path3.g(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                path3.j(-2.0f);
                path3.j(-2.0f);
                path3.i(8.0f);
                path3.r(5.0f);
                path3.j(11.0f);
                path3.r(19.0f);
                path3.d();
                W0.e_2.a(builder, path3.a, fill3);
                Q0.S_2 fill4 = new Q0.S_2(fillColor);
                // The last two outlines bypass B.v0_2 and are written as raw lists. Each list has
                // one W0.o_2 start node followed by one W0.w_2 node and two W0.s_2 nodes, and the
                // two lists differ only in the start y value, 8 and 11.
                ArrayList arrayList = new ArrayList<>(32);
                arrayList.add(new W0.o_2(17.0f, 8.0f));
                arrayList.add(new W0.w_2(-1.0f, 0.0f));
                arrayList.add(new W0.s_2(1.0f, 1.0f, 0.0f, true, true, 2.0f, 0.0f));
                arrayList.add(new W0.s_2(1.0f, 1.0f, 0.0f, true, true, -2.0f, 0.0f));
                W0.e_2.a(builder, arrayList, fill4);
                Q0.S_2 fill5 = new Q0.S_2(fillColor);
                ArrayList arrayList2 = new ArrayList<>(32);
                arrayList2.add(new W0.o_2(17.0f, 11.0f));
                arrayList2.add(new W0.w_2(-1.0f, 0.0f));
                arrayList2.add(new W0.s_2(1.0f, 1.0f, 0.0f, true, true, 2.0f, 0.0f));
                arrayList2.add(new W0.s_2(1.0f, 1.0f, 0.0f, true, true, -2.0f, 0.0f));
                W0.e_2.a(builder, arrayList2, fill5);
                // builder.b() is called once, after all five fills are added. The same result then
                // goes into the local and the static field.
                receiptIcon = builder.b();
                // Writing the static field is what makes later passes, and any other reader of
                // a.a_2.f, take the non-null path.
                a.a_2.f = receiptIcon;
            }
            // The triple order is key, label, icon. "all" is the key that SearchKeyAction
            // receives, and the label means "All".
            s4.o_2 allFilter = new s4.o_2("all", "全部", receiptIcon);
            // Same null-check-and-store pattern, here for the paid icon in D.l_2.d, built from a
            // single path with two subpaths.
            W0.g_2 paidIcon = D.l_2.d;
            // Only a null in D.l_2.d triggers the build. A non-null value set anywhere else is
            // used as it is.
            if (paidIcon == null) {
                W0.e_2 builder = new W0.e_2("Rounded.Paid", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = W0.I_2.a;
                long fillColor = Q0.u_2.b;
                Q0.S_2 fill = new Q0.S_2(fillColor);
                B.v0_2 path = new B.v0_2(2);
                path.m(12.0f, 2.0f);
                path.f(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                path.o(4.48f, 10.0f, 10.0f, 10.0f);
                path.o(10.0f, -4.48f, 10.0f, -10.0f);
                path.n(17.52f, 2.0f, 12.0f, 2.0f);
                path.d();
                path.m(12.88f, 17.76f);
                path.s(0.36f);
                path.g(0.0f, 0.48f, -0.39f, 0.88f, -0.88f, 0.88f);
                path.j(0.0f);
                path.g(-0.48f, 0.0f, -0.88f, -0.39f, -0.88f, -0.88f);
                path.s(-0.42f);
                path.g(-0.63f, -0.15f, -1.93f, -0.61f, -2.69f, -2.1f);
                path.g(-0.23f, -0.44f, -0.01f, -0.99f, 0.45f, -1.18f);
                path.l(0.07f, -0.03f);
                path.g(0.41f, -0.17f, 0.87f, 0.0f, 1.08f, 0.39f);
                path.g(0.32f, 0.61f, 0.95f, 1.37f, 2.12f, 1.37f);
                path.g(0.93f, 0.0f, 1.98f, -0.48f, 1.98f, -1.61f);
                path.g(0.0f, -0.96f, -0.7f, -1.46f, -2.28f, -2.03f);
                path.g(-1.1f, -0.39f, -3.35f, -1.03f, -3.35f, -3.31f);
                path.g(0.0f, -0.1f, 0.01f, -2.4f, 2.62f, -2.96f);
                path.r(5.88f);
                path.f(11.12f, 5.39f, 11.52f, 5.0f, 12.0f, 5.0f);
                path.j(0.0f);
                path.g(0.48f, 0.0f, 0.88f, 0.39f, 0.88f, 0.88f);
                path.s(0.37f);
                path.g(1.07f, 0.19f, 1.75f, 0.76f, 2.16f, 1.3f);
                path.g(0.34f, 0.44f, 0.16f, 1.08f, -0.36f, 1.3f);
                path.l(0.0f, 0.0f);
                path.f(14.32f, 9.0f, 13.9f, 8.88f, 13.66f, 8.57f);
                path.g(-0.28f, -0.38f, -0.78f, -0.77f, -1.6f, -0.77f);
                path.g(-0.7f, 0.0f, -1.81f, 0.37f, -1.81f, 1.39f);
                path.g(0.0f, 0.95f, 0.86f, 1.31f, 2.64f, 1.9f);
                path.g(2.4f, 0.83f, 3.01f, 2.05f, 3.01f, 3.45f);
                path.f(15.9f, 17.17f, 13.4f, 17.67f, 12.88f, 17.76f);
                path.d();
                W0.e_2.a(builder, path.a, fill);
                // The built icon is cached in D.l_2.d before it is used for the "paid" filter
                // (label meaning "Paid").
                paidIcon = builder.b();
                D.l_2.d = paidIcon;
            }
            // The key "paid" is what the second filter passes on tap.
            s4.o_2 paidFilter = new s4.o_2("paid", "已付款", paidIcon);
            // The inventory icon lives in q5.l_2.b. The coupon icon in the services grid uses the
            // neighbouring q5.l_2.a, so the two slots must not be swapped.
            W0.g_2 inventoryIcon = q5.l_2.b;
            // A single path with three subpaths, added with one fill.
            if (inventoryIcon == null) {
                W0.e_2 builder = new W0.e_2("Rounded.Inventory2", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = W0.I_2.a;
                long fillColor = Q0.u_2.b;
                Q0.S_2 fill = new Q0.S_2(fillColor);
                B.v0_2 path = new B.v0_2(2);
                path.m(20.0f, 2.0f);
                path.i(4.0f);
                path.f(3.0f, 2.0f, 2.0f, 2.9f, 2.0f, 4.0f);
                path.s(3.01f);
                path.f(2.0f, 7.73f, 2.43f, 8.35f, 3.0f, 8.7f);
                path.r(20.0f);
                path.g(0.0f, 1.1f, 1.1f, 2.0f, 2.0f, 2.0f);
                path.j(14.0f);
                path.g(0.9f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                path.r(8.7f);
                path.g(0.57f, -0.35f, 1.0f, -0.97f, 1.0f, -1.69f);
                path.r(4.0f);
                path.f(22.0f, 2.9f, 21.0f, 2.0f, 20.0f, 2.0f);
                path.d();
                path.m(14.0f, 14.0f);
                path.j(-4.0f);
                path.g(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                path.s(0.0f);
                path.g(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                path.j(4.0f);
                path.g(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                path.s(0.0f);
                path.f(15.0f, 13.55f, 14.55f, 14.0f, 14.0f, 14.0f);
                path.d();
                path.m(20.0f, 7.0f);
                path.i(4.0f);
                path.r(4.0f);
                path.j(16.0f);
                path.r(7.0f);
                path.d();
                W0.e_2.a(builder, path.a, fill);
                // Stored back into q5.l_2.b, so the "received" filter reuses it on later passes.
                inventoryIcon = builder.b();
                q5.l_2.b = inventoryIcon;
            }
            // Exactly five filters. The index order is the order in which the items are emitted
            // into the filter row.
            s4.o_2[] filterArray = new s4.o_2[5];
            filterArray[0] = allFilter;
            filterArray[1] = paidFilter;
            // The key "received" has a label meaning "Received".
            filterArray[2] = new s4.o_2("received", "已收货", inventoryIcon);
            // The last two icons come from a.a_2.J() and D.l_2.o0() instead of inline build
            // blocks. Each array element is created right after its call.
            W0.g_2 enteredIcon = a.a_2.J();
            filterArray[3] = new s4.o_2("entered", "已到账", enteredIcon);
            // The key "invalid" has a label meaning "After-sales/Invalid". The fourth filter,
            // "entered", has a label meaning "Credited".
            W0.g_2 invalidIcon = D.l_2.o0();
            filterArray[4] = new s4.o_2("invalid", "售后/失效", invalidIcon);
            // t4.o_2.n wraps the array as the Iterable walked below. The loop casts it to Iterable
            // of s4.o_2, so every element must be such a triple.
            Iterable filters = t4.o_2.n(filterArray);
            J0.o_2 filterRowModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f);
            // The filter row uses J0.b_2.j with flag 6, unlike the header row's J0.b_2.k with 54,
            // while both share spaceBetween.
            c0.S_2 filterRowPolicy = c0.Q_2.a(spaceBetween, J0.b_2.j, composer, 6);
            int filterRowHash = composer.P;
            x0.e0_2 filterRowLocals = composer.m();
            J0.o_2 filterRowMaterialized = J0.a_2.d(filterRowModifier, composer);
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            x0.d_2.U(setMeasurePolicy, filterRowPolicy, composer);
            x0.d_2.U(setLocals, filterRowLocals, composer);
            if (composer.O || !G4.k_2.a(composer.K(), Integer.valueOf(filterRowHash))) {
                A.n_2.y(filterRowHash, composer, filterRowHash, setHash);
            }
            x0.d_2.U(setModifier, filterRowMaterialized, composer);
            // Key -473218773 is opened before the loop. This method issues no composer.p for it;
            // see the final l3.a_2.j call.
            composer.U(-473218773);
            // Each pass opens and closes exactly one item node, so the loop stays balanced for any
            // number of filters, including none.
            for (s4.o_2 filter : (Iterable<s4.o_2>) filters) {
                // Fields a, b and c are unpacked as key, label and icon, matching the constructor
                // order used when the array was filled.
                String key = (String) filter.a;
                String label = (String) filter.b;
                W0.g_2 icon = (W0.g_2) filter.c;
                // The item modifier starts with c0.T_2.a(1.0f), the call the notice text also
                // uses, then passes through I4.a_2.Y with a shape from
                // j0.e_2.a(AppTints.itemCorner).
                J0.o_2 clipped = I4.a_2.Y(c0.T_2.a(1.0f), j0.e_2.a(AppTints.itemCorner));
                composer.U(-1097276790);
                // Non-short-circuit | makes both composer.h and composer.f run on every pass, even
                // when the first returns true. The cached SearchKeyAction is replaced when either
                // returns true or the slot is the sentinel. With || the second call would be
                // skipped whenever the first was true.
                boolean filterChanged = composer.h(mainViewModel) | composer.f(key);
                Object filterRemembered = composer.K();
                if (filterChanged || filterRemembered == empty) {
                    // The trailing 1 is the same for all five filters, so key is the only
                    // per-filter difference in the handler.
                    filterRemembered = new SearchKeyAction(mainViewModel, key, 1);
                    composer.e0(filterRemembered);
                }
                Function0 onFilter = (Function0) filterRemembered;
                composer.p(false);
                // The click wrapper is applied to the clipped modifier first, and layout a_2.k
                // comes last with 4 in its second position. The services grid uses 3 there.
                J0.o_2 itemModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.f(clipped, false,
                        null, onFilter, 7), 0.0f, 4, 1);
                J0.e_2 centerHorizontally = J0.b_2.n;
                // The item column uses c0.j_2.c with J0.b_2.n and flag 48, the same policy as the
                // service items.
                c0.u_2 itemPolicy = c0.s_2.a(c0.j_2.c, centerHorizontally, composer, 48);
                int itemHash = composer.P;
                x0.e0_2 itemLocals = composer.m();
                J0.o_2 itemMaterialized = J0.a_2.d(itemModifier, composer);
                i1.n_2 itemNodeFactory = i1.i.b;
                composer.Y();
                if (composer.O) {
                    composer.l(itemNodeFactory);
                } else {
                    composer.h0();
                }
                x0.d_2.U(i1.i.e, itemPolicy, composer);
                x0.d_2.U(i1.i.d, itemLocals, composer);
                i1.h_2 itemSetHash = i1.i.f;
                if (composer.O || !G4.k_2.a(composer.K(), Integer.valueOf(itemHash))) {
                    A.n_2.y(itemHash, composer, itemHash, itemSetHash);
                }
                x0.d_2.U(i1.i.c, itemMaterialized, composer);
                long iconTint = AppColors.textPrimary;
                // The label is passed both as the second argument of the icon call and as the text
                // below. The icon is sized with c_2.l and 21, and tinted textPrimary.
                u0.N_2.a(icon, label, androidx.compose.foundation.layout.c_2.l(modifierCompanion, 21), iconTint, composer, 384, 0);
                // A 6-unit c_2.f spacer between the icon and the label. The service tiles use 5.
                c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 6), composer);
                long labelSize = C.e_2.K(11.5);
                // The 1 in the fourteenth position is shared only with the service labels. Every
                // other text call here passes 0 there.
                u0.H0_2.b(label, null, AppColors.textSecondary, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer,
                        3072, 3072, 122866);
                // Closes this filter's item column before the next pass opens another.
                composer.p(true);
            }
            // At this point the composer.U(-473218773) call, the filter row and the outer column
            // have no matching composer.p in this method. This call, with false, true and true, is
            // the last step, so any trailing content must go before it.
            l3.a_2.j(composer, false, true, true);
        }
        return s4.y_2.a;
    }

    /**
     * Dispatches by variant and passes obj, obj2 and obj3 through unchanged. obj2 must be an
     * x0.o_2 and obj3 a Number, or the casts in the chosen section throw ClassCastException.
     */
    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        // Cases 0 to 3 delegate to the private methods. The services grid is built inline in the
        // default branch.
        switch (this.variant) {
            case 0:
                return bindListItem(obj, obj2, obj3);
            case 1:
                return pendingBindCard(obj, obj2, obj3);
            case 2:
                return bindManageAction(obj, obj2, obj3);
            case 3:
                return ordersCard(obj, obj2, obj3);
            // Taken for every variant other than 0 to 3: for example 4, 9 and -1 all draw the
            // services grid.
            default:
                {
                    x0.o_2 composer = (x0.o_2) obj2;
                    // Same guard: only a masked value of exactly 16 together with composer.B()
                    // true skips the grid.
                    if ((((Number) obj3).intValue() & 17) == 16 && composer.B()) {
                        composer.P();
                    } else {
                        J0.l_2 modifierCompanion = J0.l_2.a;
                        // The outer column reuses the modifier and policy of the orders card,
                        // layout a_2.i with 15 and c0.j_2.c with J0.b_2.m.
                        J0.o_2 columnModifier = androidx.compose.foundation.layout.a_2.i(modifierCompanion, 15);
                        c0.u_2 columnPolicy = c0.s_2.a(c0.j_2.c, J0.b_2.m, composer, 0);
                        int columnHash = composer.P;
                        x0.e0_2 columnLocals = composer.m();
                        J0.o_2 columnMaterialized = J0.a_2.d(columnModifier, composer);
                        i1.n_2 nodeFactory = i1.i.b;
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        x0.d_2.U(i1.i.e, columnPolicy, composer);
                        x0.d_2.U(i1.i.d, columnLocals, composer);
                        i1.h_2 setHash = i1.i.f;
                        if (composer.O || !G4.k_2.a(composer.K(), Integer.valueOf(columnHash))) {
                            A.n_2.y(columnHash, composer, columnHash, setHash);
                        }
                        x0.d_2.U(i1.i.c, columnMaterialized, composer);
                        // Title size 15.5 and weight w1.k_2.e, the same as the orders title.
                        long titleSize = C.e_2.K(15.5);
                        w1.k_2 titleWeight = w1.k_2.e;
                        long primaryColor = AppColors.textPrimary;
                        // The title text means "Common services", drawn in primaryColor, which is
                        // kept in a local for the tints below.
                        u0.H0_2.b("常用服务", null, primaryColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 199686, 0, 131026);
                        // spacing (14) is used twice: once after the title, and once before every
                        // row after the first inside the row loop.
                        float spacing = 14;
                        c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifierCompanion, spacing), composer);
                        // Icons are built once and cached in their static holders.
                        W0.g_2 giftIcon = I4.a_2.a_4;
                        // On null, the gift icon is built from one path with several subpaths and
                        // stored in I4.a_2.a_4. I4.a_2 also supplies the Y call used for item
                        // clipping.
                        if (giftIcon == null) {
                            W0.e_2 builder = new W0.e_2("Rounded.CardGiftcard", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = W0.I_2.a;
                            // The fill colour is read directly from Q0.u_2.b rather than through a
                            // local as in the orders card.
                            Q0.S_2 fill = new Q0.S_2(Q0.u_2.b);
                            B.v0_2 path = new B.v0_2(2);
                            path.m(20.0f, 6.0f);
                            path.j(-2.18f);
                            path.g(0.11f, -0.31f, 0.18f, -0.65f, 0.18f, -1.0f);
                            path.g(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                            path.g(-1.05f, 0.0f, -1.96f, 0.54f, -2.5f, 1.35f);
                            path.l(-0.5f, 0.67f);
                            path.l(-0.5f, -0.68f);
                            path.f(10.96f, 2.54f, 10.05f, 2.0f, 9.0f, 2.0f);
                            path.f(7.34f, 2.0f, 6.0f, 3.34f, 6.0f, 5.0f);
                            path.g(0.0f, 0.35f, 0.07f, 0.69f, 0.18f, 1.0f);
                            path.k(4.0f, 6.0f);
                            path.g(-1.11f, 0.0f, -1.99f, 0.89f, -1.99f, 2.0f);
                            path.k(2.0f, 19.0f);
                            path.g(0.0f, 1.11f, 0.89f, 2.0f, 2.0f, 2.0f);
                            path.j(16.0f);
                            path.g(1.11f, 0.0f, 2.0f, -0.89f, 2.0f, -2.0f);
                            path.k(22.0f, 8.0f);
                            path.g(0.0f, -1.11f, -0.89f, -2.0f, -2.0f, -2.0f);
                            path.d();
                            path.m(15.0f, 4.0f);
                            path.g(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                            path.o(-0.45f, 1.0f, -1.0f, 1.0f);
                            path.o(-1.0f, -0.45f, -1.0f, -1.0f);
                            path.o(0.45f, -1.0f, 1.0f, -1.0f);
                            path.d();
                            path.m(9.0f, 4.0f);
                            path.g(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                            path.o(-0.45f, 1.0f, -1.0f, 1.0f);
                            path.o(-1.0f, -0.45f, -1.0f, -1.0f);
                            path.o(0.45f, -1.0f, 1.0f, -1.0f);
                            path.d();
                            path.m(20.0f, 19.0f);
                            path.k(4.0f, 19.0f);
                            path.s(-2.0f);
                            path.j(16.0f);
                            path.s(2.0f);
                            path.d();
                            path.m(20.0f, 14.0f);
                            path.k(4.0f, 14.0f);
                            path.k(4.0f, 9.0f);
                            path.g(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                            path.j(4.08f);
                            path.k(7.6f, 10.02f);
                            path.g(-0.33f, 0.45f, -0.23f, 1.08f, 0.22f, 1.4f);
                            path.g(0.44f, 0.32f, 1.07f, 0.22f, 1.39f, -0.22f);
                            path.k(12.0f, 7.4f);
                            path.l(2.79f, 3.8f);
                            path.g(0.32f, 0.44f, 0.95f, 0.54f, 1.39f, 0.22f);
                            path.g(0.45f, -0.32f, 0.55f, -0.95f, 0.22f, -1.4f);
                            path.k(14.92f, 8.0f);
                            path.k(19.0f, 8.0f);
                            path.g(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                            path.s(5.0f);
                            path.d();
                            W0.e_2.a(builder, path.a, fill);
                            giftIcon = builder.b();
                            I4.a_2.a_4 = giftIcon;
                        }
                        // Only the first service is tinted with the accent colour. The next six
                        // use primaryColor, and the last uses AppColors.muted.
                        long accentColor = AppColors.accent;
                        // The tint is boxed as Q0.u_2 so that it can travel inside the s4.i pair.
                        // The tile code below reads its .a to get the long back.
                        Q0.u_2 giftTint = new Q0.u_2(accentColor);
                        // Each s4.i pairs an icon (field a) with its boxed tint (field b), which
                        // the inner row loop unpacks in that order.
                        s4.i giftEntry = new s4.i(giftIcon, giftTint);
                        composer.U(-752223851);
                        MainViewModel mainViewModel = this.viewModel;
                        boolean changed = composer.h(mainViewModel);
                        Object remembered = composer.K();
                        x0.O_2 empty = x0.l_2.a;
                        if (changed || remembered == empty) {
                            // Codes 19 to 26 go, in order, to the eight services. Each fetch has
                            // its own composer.U key, from -752223851 up to -752195792.
                            remembered = new ShopActionCallback(mainViewModel, 19);
                            composer.e0(remembered);
                        }
                        Function0 onRedPacket = (Function0) remembered;
                        composer.p(false);
                        // Each service is an s4.o_2 triple of label, icon entry and handler. The
                        // label here means "Daily red packet".
                        s4.o_2 redPacketItem = new s4.o_2("每日红包", giftEntry, onRedPacket);
                        // The coupon icon uses q5.l_2.a, next to the inventory icon's q5.l_2.b;
                        // its label means "Coupon centre".
                        W0.g_2 couponIcon = q5.l_2.a;
                        // Built from one path with four subpaths, in the same null-check-and-store
                        // form.
                        if (couponIcon == null) {
                            W0.e_2 builder = new W0.e_2("Rounded.ConfirmationNumber", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                                    false, 96);
                            int fillType = W0.I_2.a;
                            Q0.S_2 fill = new Q0.S_2(Q0.u_2.b);
                            B.v0_2 path = new B.v0_2(2);
                            path.m(22.0f, 8.54f);
                            path.k(22.0f, 6.0f);
                            path.g(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            path.k(4.0f, 4.0f);
                            path.g(-1.1f, 0.0f, -1.99f, 0.89f, -1.99f, 2.0f);
                            path.s(2.54f);
                            path.g(0.0f, 0.69f, 0.33f, 1.37f, 0.94f, 1.69f);
                            path.f(3.58f, 10.58f, 4.0f, 11.24f, 4.0f, 12.0f);
                            path.o(-0.43f, 1.43f, -1.06f, 1.76f);
                            path.g(-0.6f, 0.33f, -0.94f, 1.01f, -0.94f, 1.7f);
                            path.k(2.0f, 18.0f);
                            path.g(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            path.j(16.0f);
                            path.g(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            path.s(-2.54f);
                            path.g(0.0f, -0.69f, -0.34f, -1.37f, -0.94f, -1.7f);
                            path.g(-0.63f, -0.34f, -1.06f, -1.0f, -1.06f, -1.76f);
                            path.o(0.43f, -1.42f, 1.06f, -1.76f);
                            path.g(0.6f, -0.33f, 0.94f, -1.01f, 0.94f, -1.7f);
                            path.d();
                            path.m(13.0f, 17.5f);
                            path.j(-2.0f);
                            path.s(-2.0f);
                            path.j(2.0f);
                            path.s(2.0f);
                            path.d();
                            path.m(13.0f, 13.0f);
                            path.j(-2.0f);
                            path.s(-2.0f);
                            path.j(2.0f);
                            path.s(2.0f);
                            path.d();
                            path.m(13.0f, 8.5f);
                            path.j(-2.0f);
                            path.s(-2.0f);
                            path.j(2.0f);
                            path.s(2.0f);
                            path.d();
                            W0.e_2.a(builder, path.a, fill);
                            couponIcon = builder.b();
                            // Stored before the tint is created, so later passes skip straight to
                            // the tint.
                            q5.l_2.a = couponIcon;
                        }
                        // A fresh Q0.u_2 is created on every pass for each of the tinted entries.
                        // Only the icons are cached.
                        Q0.u_2 couponTint = new Q0.u_2(primaryColor);
                        s4.i couponEntry = new s4.i(couponIcon, couponTint);
                        composer.U(-752219803);
                        boolean changed2 = composer.h(mainViewModel);
                        Object remembered2 = composer.K();
                        if (changed2 || remembered2 == empty) {
                            remembered2 = new ShopActionCallback(mainViewModel, 20);
                            composer.e0(remembered2);
                        }
                        Function0 onCoupons = (Function0) remembered2;
                        composer.p(false);
                        s4.o_2 couponItem = new s4.o_2("领券中心", couponEntry, onCoupons);
                        // The bolt icon is stored in C.e_2.d, on the same holder whose L and K
                        // produce the text sizes. Its label, "9.9 包邮", means "9.9 free shipping".
                        W0.g_2 boltIcon = C.e_2.d;
                        // A single closed subpath with one fill.
                        if (boltIcon == null) {
                            W0.e_2 builder = new W0.e_2("Rounded.Bolt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = W0.I_2.a;
                            Q0.S_2 fill = new Q0.S_2(Q0.u_2.b);
                            B.v0_2 path = new B.v0_2(2);
                            path.m(10.67f, 21.0f);
                            path.k(10.67f, 21.0f);
                            path.g(-0.35f, 0.0f, -0.62f, -0.31f, -0.57f, -0.66f);
                            path.k(11.0f, 14.0f);
                            path.i(7.5f);
                            path.g(-0.88f, 0.0f, -0.33f, -0.75f, -0.31f, -0.78f);
                            path.g(1.26f, -2.23f, 3.15f, -5.53f, 5.65f, -9.93f);
                            path.g(0.1f, -0.18f, 0.3f, -0.29f, 0.5f, -0.29f);
                            path.j(0.0f);
                            path.g(0.35f, 0.0f, 0.62f, 0.31f, 0.57f, 0.66f);
                            path.k(13.01f, 10.0f);
                            path.j(3.51f);
                            path.g(0.4f, 0.0f, 0.62f, 0.19f, 0.4f, 0.66f);
                            path.g(-3.29f, 5.74f, -5.2f, 9.09f, -5.75f, 10.05f);
                            path.f(11.07f, 20.89f, 10.88f, 21.0f, 10.67f, 21.0f);
                            path.d();
                            W0.e_2.a(builder, path.a, fill);
                            boltIcon = builder.b();
                            C.e_2.d = boltIcon;
                        }
                        Q0.u_2 boltTint = new Q0.u_2(primaryColor);
                        s4.i boltEntry = new s4.i(boltIcon, boltTint);
                        composer.U(-752215642);
                        boolean changed3 = composer.h(mainViewModel);
                        Object remembered3 = composer.K();
                        if (changed3 || remembered3 == empty) {
                            remembered3 = new ShopActionCallback(mainViewModel, 21);
                            composer.e0(remembered3);
                        }
                        Function0 onFreeShipping = (Function0) remembered3;
                        composer.p(false);
                        s4.o_2 freeShippingItem = new s4.o_2("9.9 包邮", boltEntry, onFreeShipping);
                        // The newspaper icon is kept in C.e_2.f. Its service label means "Deals
                        // bulletin" and it runs code 22.
                        W0.g_2 newsIcon = C.e_2.f;
                        if (newsIcon == null) {
                            W0.e_2 builder = new W0.e_2("Rounded.Newspaper", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = W0.I_2.a;
                            Q0.S_2 fill = new Q0.S_2(Q0.u_2.b);
                            B.v0_2 path = new B.v0_2(2);
                            path.m(21.15f, 3.85f);
                            path.l(-0.82f, 0.82f);
                            path.l(-0.95f, -0.96f);
                            path.g(-0.39f, -0.39f, -1.02f, -0.39f, -1.42f, 0.0f);
                            path.k(17.0f, 4.67f);
                            path.l(-0.96f, -0.96f);
                            path.g(-0.39f, -0.39f, -1.03f, -0.39f, -1.42f, 0.0f);
                            path.l(-0.95f, 0.96f);
                            path.l(-0.96f, -0.96f);
                            path.g(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                            path.l(-0.96f, 0.96f);
                            path.k(9.38f, 3.71f);
                            path.g(-0.39f, -0.39f, -1.02f, -0.39f, -1.42f, 0.0f);
                            path.k(7.0f, 4.67f);
                            path.k(6.04f, 3.71f);
                            path.g(-0.39f, -0.39f, -1.03f, -0.39f, -1.42f, 0.0f);
                            path.k(3.67f, 4.67f);
                            path.k(2.85f, 3.85f);
                            path.f(2.54f, 3.54f, 2.0f, 3.76f, 2.0f, 4.21f);
                            path.r(19.0f);
                            path.g(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            path.l(16.0f, 0.0f);
                            path.g(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            path.r(4.21f);
                            path.f(22.0f, 3.76f, 21.46f, 3.54f, 21.15f, 3.85f);
                            path.d();
                            path.m(11.0f, 19.0f);
                            path.i(4.0f);
                            path.s(-6.0f);
                            path.j(7.0f);
                            path.r(19.0f);
                            path.d();
                            path.m(20.0f, 19.0f);
                            path.j(-7.0f);
                            path.s(-2.0f);
                            path.j(7.0f);
                            path.r(19.0f);
                            path.d();
                            path.m(20.0f, 15.0f);
                            path.j(-7.0f);
                            path.s(-2.0f);
                            path.j(7.0f);
                            path.r(15.0f);
                            path.d();
                            path.m(20.0f, 11.0f);
                            path.i(4.0f);
                            path.r(8.0f);
                            path.j(16.0f);
                            path.r(11.0f);
                            path.d();
                            W0.e_2.a(builder, path.a, fill);
                            newsIcon = builder.b();
                            C.e_2.f = newsIcon;
                        }
                        Q0.u_2 newsTint = new Q0.u_2(primaryColor);
                        s4.i newsEntry = new s4.i(newsIcon, newsTint);
                        composer.U(-752211387);
                        boolean changed4 = composer.h(mainViewModel);
                        Object remembered4 = composer.K();
                        if (changed4 || remembered4 == empty) {
                            remembered4 = new ShopActionCallback(mainViewModel, 22);
                            composer.e0(remembered4);
                        }
                        Function0 onDeals = (Function0) remembered4;
                        composer.p(false);
                        s4.o_2 dealsItem = new s4.o_2("好价快报", newsEntry, onDeals);
                        // The link icon is kept in z.c_2.g and the wallet icon in z.c_2.e. Their
                        // labels mean "Cashback binding" (code 23) and "Wallet withdrawal" (code
                        // 24).
                        W0.g_2 linkIcon = z.c_2.g;
                        if (linkIcon == null) {
                            W0.e_2 builder = new W0.e_2("Rounded.Link", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = W0.I_2.a;
                            Q0.S_2 fill = new Q0.S_2(Q0.u_2.b);
                            B.v0_2 path = new B.v0_2(2);
                            path.m(17.0f, 7.0f);
                            path.j(-3.0f);
                            path.g(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                            path.o(0.45f, 1.0f, 1.0f, 1.0f);
                            path.j(3.0f);
                            path.g(1.65f, 0.0f, 3.0f, 1.35f, 3.0f, 3.0f);
                            path.o(-1.35f, 3.0f, -3.0f, 3.0f);
                            path.j(-3.0f);
                            path.g(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                            path.g(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                            path.j(3.0f);
                            path.g(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f);
                            path.n(19.76f, 7.0f, 17.0f, 7.0f);
                            path.d();
                            path.m(8.0f, 12.0f);
                            path.g(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                            path.j(6.0f);
                            path.g(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path.o(-0.45f, -1.0f, -1.0f, -1.0f);
                            path.i(9.0f);
                            path.f(8.45f, 11.0f, 8.0f, 11.45f, 8.0f, 12.0f);
                            path.d();
                            path.m(10.0f, 15.0f);
                            path.i(7.0f);
                            path.g(-1.65f, 0.0f, -3.0f, -1.35f, -3.0f, -3.0f);
                            path.o(1.35f, -3.0f, 3.0f, -3.0f);
                            path.j(3.0f);
                            path.g(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path.o(-0.45f, -1.0f, -1.0f, -1.0f);
                            path.i(7.0f);
                            path.g(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 5.0f);
                            path.o(2.24f, 5.0f, 5.0f, 5.0f);
                            path.j(3.0f);
                            path.g(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path.f(11.0f, 15.45f, 10.55f, 15.0f, 10.0f, 15.0f);
                            path.d();
                            W0.e_2.a(builder, path.a, fill);
                            linkIcon = builder.b();
                            z.c_2.g = linkIcon;
                        }
                        Q0.u_2 linkTint = new Q0.u_2(primaryColor);
                        s4.i linkEntry = new s4.i(linkIcon, linkTint);
                        composer.U(-752208279);
                        boolean changed5 = composer.h(mainViewModel);
                        Object remembered5 = composer.K();
                        if (changed5 || remembered5 == empty) {
                            remembered5 = new ShopActionCallback(mainViewModel, 23);
                            composer.e0(remembered5);
                        }
                        Function0 onCashbackBind = (Function0) remembered5;
                        composer.p(false);
                        s4.o_2 cashbackBindItem = new s4.o_2("返现绑定", linkEntry, onCashbackBind);
                        // Same pattern: on null the wallet outline is built with three subpaths
                        // and written to z.c_2.e.
                        W0.g_2 walletIcon = z.c_2.e;
                        if (walletIcon == null) {
                            W0.e_2 builder = new W0.e_2("Rounded.AccountBalanceWallet", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                                    false, 96);
                            int fillType = W0.I_2.a;
                            Q0.S_2 fill = new Q0.S_2(Q0.u_2.b);
                            B.v0_2 path = new B.v0_2(2);
                            path.m(10.0f, 16.0f);
                            path.k(10.0f, 8.0f);
                            path.g(0.0f, -1.1f, 0.89f, -2.0f, 2.0f, -2.0f);
                            path.j(9.0f);
                            path.k(21.0f, 5.0f);
                            path.g(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            path.k(5.0f, 3.0f);
                            path.g(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                            path.s(14.0f);
                            path.g(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                            path.j(14.0f);
                            path.g(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            path.s(-1.0f);
                            path.j(-9.0f);
                            path.g(-1.11f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                            path.d();
                            path.m(13.0f, 8.0f);
                            path.g(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                            path.s(6.0f);
                            path.g(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                            path.j(9.0f);
                            path.k(22.0f, 8.0f);
                            path.j(-9.0f);
                            path.d();
                            path.m(16.0f, 13.5f);
                            path.g(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f);
                            path.o(0.67f, -1.5f, 1.5f, -1.5f);
                            path.o(1.5f, 0.67f, 1.5f, 1.5f);
                            path.o(-0.67f, 1.5f, -1.5f, 1.5f);
                            path.d();
                            W0.e_2.a(builder, path.a, fill);
                            walletIcon = builder.b();
                            z.c_2.e = walletIcon;
                        }
                        Q0.u_2 walletTint = new Q0.u_2(primaryColor);
                        s4.i walletEntry = new s4.i(walletIcon, walletTint);
                        composer.U(-752203545);
                        boolean changed6 = composer.h(mainViewModel);
                        Object remembered6 = composer.K();
                        if (changed6 || remembered6 == empty) {
                            remembered6 = new ShopActionCallback(mainViewModel, 24);
                            composer.e0(remembered6);
                        }
                        Function0 onWithdraw = (Function0) remembered6;
                        composer.p(false);
                        s4.o_2 withdrawItem = new s4.o_2("钱包提现", walletEntry, onWithdraw);
                        // The settings icon comes from q5.l_2.K() instead of an inline build. Its
                        // label means "Settings" and it runs code 25.
                        W0.g_2 settingsIcon = q5.l_2.K();
                        Q0.u_2 settingsTint = new Q0.u_2(primaryColor);
                        s4.i settingsEntry = new s4.i(settingsIcon, settingsTint);
                        composer.U(-752199341);
                        boolean changed7 = composer.h(mainViewModel);
                        Object remembered7 = composer.K();
                        if (changed7 || remembered7 == empty) {
                            remembered7 = new ShopActionCallback(mainViewModel, 25);
                            composer.e0(remembered7);
                        }
                        Function0 onSettings = (Function0) remembered7;
                        composer.p(false);
                        s4.o_2 settingsItem = new s4.o_2("设置", settingsEntry, onSettings);
                        // The info icon is kept in q5.d_2.c_3 and tinted AppColors.muted. It is
                        // the last service and runs code 26.
                        W0.g_2 infoIcon = q5.d_2.c_3;
                        if (infoIcon == null) {
                            W0.e_2 builder = new W0.e_2("Rounded.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = W0.I_2.a;
                            Q0.S_2 fill = new Q0.S_2(Q0.u_2.b);
                            B.v0_2 path = new B.v0_2(2);
                            path.m(12.0f, 2.0f);
                            path.f(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                            path.o(4.48f, 10.0f, 10.0f, 10.0f);
                            path.o(10.0f, -4.48f, 10.0f, -10.0f);
                            path.n(17.52f, 2.0f, 12.0f, 2.0f);
                            path.d();
                            path.m(12.0f, 17.0f);
                            path.g(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                            path.s(-4.0f);
                            path.g(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                            path.o(1.0f, 0.45f, 1.0f, 1.0f);
                            path.s(4.0f);
                            path.g(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                            path.d();
                            path.m(13.0f, 9.0f);
                            path.j(-2.0f);
                            path.k(11.0f, 7.0f);
                            path.j(2.0f);
                            path.s(2.0f);
                            path.d();
                            W0.e_2.a(builder, path.a, fill);
                            infoIcon = builder.b();
                            q5.d_2.c_3 = infoIcon;
                        }
                        // muted is the only colour in the grid that is neither accent nor
                        // primaryColor.
                        long mutedColor = AppColors.muted;
                        Q0.u_2 infoTint = new Q0.u_2(mutedColor);
                        s4.i infoEntry = new s4.i(infoIcon, infoTint);
                        composer.U(-752195792);
                        boolean changed8 = composer.h(mainViewModel);
                        Object remembered8 = composer.K();
                        if (changed8 || remembered8 == empty) {
                            remembered8 = new ShopActionCallback(mainViewModel, 26);
                            composer.e0(remembered8);
                        }
                        // The array is allocated before the last fetch is closed with p(false).
                        // Only the filling order below affects layout.
                        s4.o_2[] serviceArray = new s4.o_2[8];
                        Function0 onAbout = (Function0) remembered8;
                        composer.p(false);
                        // The about entry, whose label names the app, is placed last in the grid.
                        s4.o_2 aboutItem = new s4.o_2("关于星禾", infoEntry, onAbout);
                        // The index order fixes the grid order: red packet, coupons, free
                        // shipping, deals, cashback binding, withdrawal, settings, about.
                        serviceArray[0] = redPacketItem;
                        serviceArray[1] = couponItem;
                        serviceArray[2] = freeShippingItem;
                        serviceArray[3] = dealsItem;
                        serviceArray[4] = cashbackBindItem;
                        serviceArray[5] = withdrawItem;
                        serviceArray[6] = settingsItem;
                        serviceArray[7] = aboutItem;
                        // t4.o_2.n wraps the eight triples as a List, which is then passed to
                        // t4.n_2.v.
                        List services = t4.o_2.n(serviceArray);
                        composer.U(-752191250);
                        // The loop casts every element yielded by t4.n_2.v(services) to a List and
                        // walks it as one row of service triples.
                        Iterator rowIterator = t4.n_2.v(services).iterator();
                        // Counts rows from 0. It decides whether a spacer precedes a row.
                        int rowIndex = 0;
                        while (rowIterator.hasNext()) {
                            Object rowObject = rowIterator.next();
                            // nextRowIndex is computed up front and only assigned back at the end
                            // of the body, so rowIndex keeps the current row's value throughout.
                            int nextRowIndex = rowIndex + 1;
                            // rowIndex starts at 0 and only grows by 1, so this branch can only be
                            // reached after it wraps past Integer.MAX_VALUE. Then t4.o_2.r() runs
                            // and throw null raises NullPointerException.
                            if (rowIndex < 0) {
                                t4.o_2.r();
                                throw null;
                            }
                            // Each row is walked with the same unpacking as the filters: fields a,
                            // b and c as label, entry and handler.
                            Iterable row = (List) rowObject;
                            composer.U(-752191159);
                            // For rowIndex 0 no spacer is added. For every later row a c_2.f
                            // spacer of height spacing comes first: with three rows, two spacers.
                            if (rowIndex > 0) {
                                c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifierCompanion, spacing), composer);
                            }
                            // Closes the composer.U(-752191159) call opened just above, whether or
                            // not the spacer was emitted.
                            composer.p(false);
                            J0.o_2 rowModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f);
                            // Row policy c0.j_2.f with J0.b_2.j and flag 6, the same as the filter
                            // row in the orders card.
                            c0.S_2 rowPolicy = c0.Q_2.a(c0.j_2.f, J0.b_2.j, composer, 6);
                            int rowHash = composer.P;
                            x0.e0_2 rowLocals = composer.m();
                            J0.o_2 rowMaterialized = J0.a_2.d(rowModifier, composer);
                            i1.n_2 rowNodeFactory = i1.i.b;
                            composer.Y();
                            if (composer.O) {
                                composer.l(rowNodeFactory);
                            } else {
                                composer.h0();
                            }
                            x0.d_2.U(i1.i.e, rowPolicy, composer);
                            x0.d_2.U(i1.i.d, rowLocals, composer);
                            i1.h_2 rowSetHash = i1.i.f;
                            if (composer.O || !G4.k_2.a(composer.K(), Integer.valueOf(rowHash))) {
                                A.n_2.y(rowHash, composer, rowHash, rowSetHash);
                            }
                            x0.d_2.U(i1.i.c, rowMaterialized, composer);
                            // Key -1097130118 is opened before the inner loop and closed by the
                            // p(false) after it.
                            composer.U(-1097130118);
                            // Each service opens two nodes, the item column and the tile box, and
                            // closes both before the next service.
                            for (s4.o_2 service : (Iterable<s4.o_2>) row) {
                                String label = (String) service.a;
                                s4.i entry = (s4.i) service.b;
                                Function0 onClick = (Function0) service.c;
                                // The click wrapper surrounds the clipped c0.T_2.a(1.0f) modifier,
                                // and layout a_2.k with 3 is applied last. The filters use 4 in
                                // that position.
                                J0.o_2 itemModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.f(I4.a_2.Y(c0.T_2.a(1.0f),
                                        j0.e_2.a(AppTints.itemCorner)), false, null, onClick, 7), 0.0f, 3, 1);
                                J0.e_2 centerHorizontally = J0.b_2.n;
                                c0.u_2 itemPolicy = c0.s_2.a(c0.j_2.c, centerHorizontally, composer, 48);
                                int itemHash = composer.P;
                                x0.e0_2 itemLocals = composer.m();
                                J0.o_2 itemMaterialized = J0.a_2.d(itemModifier, composer);
                                i1.n_2 itemNodeFactory = i1.i.b;
                                composer.Y();
                                if (composer.O) {
                                    composer.l(itemNodeFactory);
                                } else {
                                    composer.h0();
                                }
                                i1.h_2 setMeasurePolicy = i1.i.e;
                                x0.d_2.U(setMeasurePolicy, itemPolicy, composer);
                                i1.h_2 setLocals = i1.i.d;
                                x0.d_2.U(setLocals, itemLocals, composer);
                                i1.h_2 itemSetHash = i1.i.f;
                                if (composer.O || !G4.k_2.a(composer.K(), Integer.valueOf(itemHash))) {
                                    A.n_2.y(itemHash, composer, itemHash, itemSetHash);
                                }
                                i1.h_2 setModifier = i1.i.c;
                                x0.d_2.U(setModifier, itemMaterialized, composer);
                                // The tile uses c_2.l with 36, is clipped with
                                // AppTints.iconCorner, and is then passed through foundation a_2.b
                                // with AppColors.iconBackground and Q0.K_2.a_4.
                                J0.o_2 tileModifier = androidx.compose.foundation.a_2.b(I4.a_2.Y(androidx.compose.foundation.layout.c_2.l(modifierCompanion,
                                        36), j0.e_2.a(AppTints.iconCorner)), AppColors.iconBackground, Q0.K_2.a_4);
                                // The box policy comes from c0.o_2.e with J0.b_2.e and false. The
                                // box reuses itemNodeFactory and the setters fetched for the item
                                // column.
                                g1.H_2 boxPolicy = c0.o_2.e(J0.b_2.e, false);
                                int boxHash = composer.P;
                                x0.e0_2 boxLocals = composer.m();
                                J0.o_2 boxMaterialized = J0.a_2.d(tileModifier, composer);
                                composer.Y();
                                if (composer.O) {
                                    composer.l(itemNodeFactory);
                                } else {
                                    composer.h0();
                                }
                                x0.d_2.U(setMeasurePolicy, boxPolicy, composer);
                                x0.d_2.U(setLocals, boxLocals, composer);
                                if (composer.O || !G4.k_2.a(composer.K(), Integer.valueOf(boxHash))) {
                                    A.n_2.y(boxHash, composer, boxHash, itemSetHash);
                                }
                                x0.d_2.U(setModifier, boxMaterialized, composer);
                                // The icon and tint come from the s4.i pair built above: field a
                                // as the icon and field b as the boxed colour.
                                W0.g_2 icon = (W0.g_2) entry.a;
                                // Unboxes the long colour from Q0.u_2 for the icon call, which
                                // takes a raw long tint.
                                long tint = ((Q0.u_2) entry.b).a;
                                u0.N_2.a(icon, label, androidx.compose.foundation.layout.c_2.l(modifierCompanion, 19), tint, composer, 384, 0);
                                // Closes the tile before the spacer and label, so those become
                                // siblings of the tile inside the item column.
                                composer.p(true);
                                // A 5-unit c_2.f spacer between the tile and the label; the
                                // filters use 6.
                                c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 5), composer);
                                long labelSize = C.e_2.K(11.5);
                                // The label uses textPrimary here, while the filter labels use
                                // textSecondary. Both pass 1 in the fourteenth position and the
                                // trailing integers 3072, 3072, 122866.
                                u0.H0_2.b(label, null, AppColors.textPrimary, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                                        null, null, composer, 3072, 3072, 122866);
                                // Closes the item column for this service.
                                composer.p(true);
                            }
                            // p(false) pairs with composer.U(-1097130118) and p(true) closes the
                            // row. This order is needed because the key was opened after the row
                            // node.
                            composer.p(false);
                            composer.p(true);
                            // The increment is committed only after the row is closed.
                            rowIndex = nextRowIndex;
                        }
                        // p(false) pairs with composer.U(-752191250) from before the row loop, and
                        // p(true) closes the outer column opened at the start of this branch.
                        composer.p(false);
                        composer.p(true);
                    }
                    // The same singleton is returned on both guard paths, as in the four private
                    // sections.
                    return s4.y_2.a;
                }
        }
    }
}
