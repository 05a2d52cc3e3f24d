/*
 * Renders the body of a card group in one of two layouts chosen by which. For 0, model is read as
 * a BulletinEntry whose purchaseSections become numbered step blocks, each with a header row, text
 * lines and optional item rows that can carry an action label. For any other value, model is a
 * list of image URLs drawn under a heading, and extra supplies the ShopProduct whose title goes
 * with each image. Each pass through e opens and closes nested nodes on the composer in a strict
 * order, and every path returns s4.y_2.a.
 */
package app.shop.ui2;

import kotlin.jvm.functions.Function0;
import android.content.Context;

import app.shop.ui.HomeActionLambda;
import app.theme.AppColors;
import app.theme.AppTints;

import com.pellezo.yijing.data.BulletinEntry;
import com.pellezo.yijing.data.BulletinStepItem;
import com.pellezo.yijing.data.BulletinStepSection;
import com.pellezo.yijing.data.ShopProduct;

import java.util.Iterator;
import java.util.List;

// Card group content: the bulletin's numbered step sections (case 0) or a product's photo list (default).
public final class BulletinCardContent2 implements F4.f_2 {
    /**
     * Selects the layout in e: 0 gives the step sections and every other value, negatives
     * included, gives the photo list.
     */
    public final int which;
    /**
     * Holds a BulletinEntry when which is 0 and a List<String> of image URLs otherwise. It is cast
     * without checks, so a mismatched type fails with ClassCastException only once e runs.
     */
    public final Object model;
    /**
     * Holds a Context for the step layout, used to build item click actions, or a ShopProduct for
     * the photo layout, whose title is passed with each image.
     */
    public final Object extra;

    /**
     * Only stores the three arguments; none of them is validated until e casts them.
     */
    public BulletinCardContent2(Object model, int which, Object extra) {
        this.which = which;
        this.model = model;
        this.extra = extra;
    }

    /**
     * The scope, composer and change bitmask arrive as Object and are cast separately in each
     * branch, so both branches expect the same three argument types.
     */
    @Override
    public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.which) {
            case 0:
                {
                    c0.v_2 columnScope = (c0.v_2) scopeArg;
                    x0.o_2 composer = (x0.o_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    G4.k_2.e(columnScope, "$this$YjCardGroup");
                    // Skip when the inputs are unchanged and the composer allows skipping.
                    if ((changed & 0x11) == 16 && composer.B()) {
                        composer.P();
                    } else {
                        // Every modifier chain in this branch starts from base, including the ones
                        // built for each section, row and badge.
                        J0.l_2 base = J0.l_2.a;
                        J0.o_2 paddedCard = androidx.compose.foundation.layout.a_2.i(base, 14);
                        c0.d_2 columnArrangement = c0.j_2.c;
                        J0.e_2 startAlignment = J0.b_2.m;
                        c0.u_2 columnPolicy = c0.s_2.a(columnArrangement, startAlignment, composer, 0);
                        int columnHash = composer.P;
                        x0.e0_2 columnLocals = composer.m();
                        J0.o_2 columnModifier = J0.a_2.d(paddedCard, composer);
                        i1.n_2 nodeFactory = i1.i.b;
                        // Each nested node below follows the same sequence: Y, then l with the
                        // factory when composer.O is set or h0 otherwise, then the policy, locals,
                        // hash and modifier setters. A matching p(true) later closes the node, so
                        // the steps must not be reordered.
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        x0.d_2.U(i1.i.e, columnPolicy, composer);
                        x0.d_2.U(i1.i.d, columnLocals, composer);
                        i1.h_2 setColumnHash = i1.i.f;
                        // The hash is written only when composer.O is set or the stored value
                        // differs from columnHash, so a pass with no change skips the write.
                        if (composer.O || !G4.k_2.a(composer.K(), columnHash)) {
                            A.n_2.y(columnHash, composer, columnHash, setColumnHash);
                        }
                        x0.d_2.U(i1.i.c, columnModifier, composer);
                        long titleSize = C.e_2.L(15);
                        w1.k_2 bold = w1.k_2.e;
                        // The heading is a fixed string at size 15 in bold; in the photo layout
                        // the heading is one size smaller, at 14.
                        u0.H0_2.b("\u4f18\u60e0\u6b65\u9aa4", null, AppColors.textPrimary, titleSize, null, bold, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 200070, 0, 131026);
                        float gap = 10;
                        // A spacer of height gap (10) separates the heading from the first
                        // section, and the same gap value is reused in each section box's
                        // modifier.
                        c0.c_2.a(androidx.compose.foundation.layout.c_2.f(base, gap), composer);
                        // The key opened here is closed by the p(false) after the section loop.
                        // Every numbered U key in this method pairs with a later p(false) in the
                        // same way, so any new exit path must keep the pairs balanced.
                        composer.U(761639893);
                        // Sections are drawn in list order; an empty purchaseSections list leaves
                        // only the heading and the spacer.
                        Iterator iterator = ((BulletinEntry) this.model).purchaseSections.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            // Numbers are 1-based. The first section has index 0 and shows "1",
                            // and the third shows "3".
                            int number = index + 1;
                            // index turns negative only if the counter wraps past
                            // Integer.MAX_VALUE; in that case t4.o_2.r() runs and throw null
                            // raises a NullPointerException.
                            if (index < 0) {
                                t4.o_2.r();
                                throw null;
                            }
                            BulletinStepSection section = (BulletinStepSection) next;
                            J0.o_2 clipped = I4.a_2.Y(androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.d(base,
                                    1.0F), 0.0F, 0.0F, 0.0F, gap, 7), j0.e_2.a(AppTints.bgTint));
                            long sectionColor = AppColors.sectionBackground;
                            A.c_2 rectangle = Q0.K_2.a_4;
                            // sectionColor and rectangle are applied to clipped to produce filled.
                            // The same rectangle value is reused for the number badge and the
                            // action label below.
                            J0.o_2 filled = androidx.compose.foundation.a_2.b(clipped, sectionColor, rectangle);
                            float innerPadding = 12;
                            // innerPadding (12) is reused later in the action label's modifier, so
                            // changing it affects both places.
                            J0.o_2 sectionPadded = androidx.compose.foundation.layout.a_2.i(filled, innerPadding);
                            c0.u_2 sectionPolicy = c0.s_2.a(c0.j_2.c, startAlignment, composer, 0);
                            int sectionHash = composer.P;
                            x0.e0_2 sectionLocals = composer.m();
                            J0.o_2 sectionModifier = J0.a_2.d(sectionPadded, composer);
                            i1.n_2 sectionFactory = i1.i.b;
                            composer.Y();
                            if (composer.O) {
                                composer.l(sectionFactory);
                            } else {
                                composer.h0();
                            }
                            i1.h_2 setPolicy = i1.i.e;
                            x0.d_2.U(setPolicy, sectionPolicy, composer);
                            i1.h_2 setLocals = i1.i.d;
                            x0.d_2.U(setLocals, sectionLocals, composer);
                            i1.h_2 setSectionHash = i1.i.f;
                            if (composer.O || !G4.k_2.a(composer.K(), sectionHash)) {
                                A.n_2.y(sectionHash, composer, sectionHash, setSectionHash);
                            }
                            i1.h_2 setModifier = i1.i.c;
                            x0.d_2.U(setModifier, sectionModifier, composer);
                            J0.f_2 centerVertically = J0.b_2.k;
                            // The header row holds the number badge and the section title, spaced
                            // by c0.j_2.h(7) and aligned by centerVertically.
                            c0.S_2 headerPolicy = c0.Q_2.a(c0.j_2.h(7), centerVertically, composer, 54);
                            int headerHash = composer.P;
                            x0.e0_2 headerLocals = composer.m();
                            J0.o_2 headerModifier = J0.a_2.d(base, composer);
                            composer.Y();
                            // The header node reuses the section's factory and setters instead of
                            // reading them again.
                            if (composer.O) {
                                composer.l(sectionFactory);
                            } else {
                                composer.h0();
                            }
                            x0.d_2.U(setPolicy, headerPolicy, composer);
                            x0.d_2.U(setLocals, headerLocals, composer);
                            if (composer.O || !G4.k_2.a(composer.K(), headerHash)) {
                                A.n_2.y(headerHash, composer, headerHash, setSectionHash);
                            }
                            x0.d_2.U(setModifier, headerModifier, composer);
                            // The badge text is the 1-based number, drawn in white at size 11 on
                            // badgeBackground inside a fixed-size modifier built from 20.
                            String numberText = String.valueOf(number);
                            long numberSize = C.e_2.L(11);
                            w1.k_2 sectionBold = w1.k_2.e;
                            long white = Q0.u_2.c;
                            u0.H0_2.b(numberText,
                                    androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.a_2.b(I4.a_2.Y(androidx.compose.foundation.layout.c_2.l(base,
                                    20), j0.e_2.a), AppColors.badgeBackground, rectangle)), white, numberSize, null, sectionBold, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, null, composer, 200064, 0, 131024);
                            String sectionTitle = section.title;
                            long sectionTitleSize = C.e_2.L(14);
                            u0.H0_2.b(sectionTitle, null, AppColors.textPrimary, sectionTitleSize, null, sectionBold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    null, composer, 200064, 0, 131026);
                            // Closing the header row here makes the lines and items that follow
                            // children of the section column, not of the row.
                            composer.p(true);
                            composer.U(1165354644);
                            // Each text line gets a 5-unit spacer in front of it, so no spacer
                            // trails the last line. lines is cast and iterated without a null
                            // check, unlike items.
                            for (String line : (List<String>) section.lines) {
                                c0.c_2.a(androidx.compose.foundation.layout.c_2.f(base, 5), composer);
                                long lineSize = C.e_2.L(13);
                                u0.H0_2.b(line, null, AppColors.textSecondary, lineSize, null, null, null, 0L, null, null, C.e_2.L(19), 0,
                                        false, 0, 0, null, null, composer, 3456, 6, 130034);
                            }
                            composer.p(false);
                            composer.U(1165365898);
                            // items may be null. In that case it is replaced with t4.v_2.a so that
                            // the for-each loop never iterates a null reference.
                            Iterable items = section.items;
                            if (items == null) {
                                items = t4.v_2.a;
                            }
                            // Each item becomes a full-width row using the c0.j_2.f arrangement,
                            // preceded by a spacer of itemGap (8).
                            for (BulletinStepItem item : (Iterable<BulletinStepItem>) items) {
                                float itemGap = 8;
                                c0.c_2.a(androidx.compose.foundation.layout.c_2.f(base, itemGap), composer);
                                J0.o_2 fullWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0F);
                                c0.S_2 rowPolicy = c0.Q_2.a(c0.j_2.f, centerVertically, composer, 54);
                                int rowHash = composer.P;
                                x0.e0_2 rowLocals = composer.m();
                                J0.o_2 rowModifier = J0.a_2.d(fullWidth, composer);
                                i1.n_2 rowFactory = i1.i.b;
                                composer.Y();
                                if (composer.O) {
                                    composer.l(rowFactory);
                                } else {
                                    composer.h0();
                                }
                                x0.d_2.U(i1.i.e, rowPolicy, composer);
                                x0.d_2.U(i1.i.d, rowLocals, composer);
                                i1.h_2 setRowHash = i1.i.f;
                                if (composer.O || !G4.k_2.a(composer.K(), rowHash)) {
                                    A.n_2.y(rowHash, composer, rowHash, setRowHash);
                                }
                                x0.d_2.U(i1.i.c, rowModifier, composer);
                                String text = item.title;
                                // The row text falls back to item.detail whenever O4.j_2.n1
                                // returns true for item.title; detail itself is not checked.
                                if (O4.j_2.n1(text)) {
                                    text = item.detail;
                                }
                                long itemSize = C.e_2.L(13);
                                long itemColor = AppColors.textPrimary;
                                u0.H0_2.b(text,
                                        androidx.compose.foundation.layout.a_2.m(c0.T_2.a(1.0F), 0.0F, 0.0F, itemGap, 0.0F,
                                        11), itemColor, itemSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                        composer, 3456, 0, 131056);
                                // This key wraps the optional action. It is closed by the p(false)
                                // after the if whether or not the action is drawn, which keeps the
                                // pairing the same in both cases.
                                composer.U(301715901);
                                String actionUrl = item.actionURL;
                                // The action label is drawn only when actionURL is non-null and
                                // O4.j_2.n1 returns false for it; otherwise the row holds only the
                                // text.
                                if (actionUrl != null && !O4.j_2.n1(actionUrl)) {
                                    // A fixed default label is used unless actionLabel is non-null
                                    // and O4.j_2.n1 returns false for it, in which case
                                    // actionLabel replaces it.
                                    String label = "\u524d\u5f80";
                                    String actionLabel = item.actionLabel;
                                    if (actionLabel != null && !O4.j_2.n1(actionLabel)) {
                                        label = actionLabel;
                                    }
                                    long labelSize = C.e_2.L(12);
                                    w1.k_2 labelBold = w1.k_2.e;
                                    long labelColor = Q0.u_2.c;
                                    J0.o_2 actionModifier = androidx.compose.foundation.a_2.b(I4.a_2.Y(base, j0.e_2.a(AppTints.startTint)),
                                            AppColors.buttonBackground, rectangle);
                                    composer.U(301737725);
                                    // extra is cast to Context only when an item has an action, so
                                    // a wrong type in this branch fails only at that point.
                                    Context context = (Context) extra;
                                    // The non-short-circuit | runs both checks on every pass, even
                                    // when the first one already reports a change.
                                    boolean invalid = composer.h(context) | composer.f(item);
                                    Object remembered = composer.K();
                                    // A new HomeActionLambda for this context and item is built
                                    // and stored with e0 when either check reports a change or the
                                    // slot holds x0.l_2.a. Otherwise the stored callback is reused
                                    // across passes.
                                    if (invalid || remembered == x0.l_2.a) {
                                        remembered = new HomeActionLambda(context, 1, item);
                                        composer.e0(remembered);
                                    }
                                    // onClick goes into the label's modifier chain on top of
                                    // actionModifier, with innerPadding applied after it.
                                    Function0 onClick = (Function0) remembered;
                                    composer.p(false);
                                    u0.H0_2.b(label,
                                            androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.f(actionModifier,
                                            false, null, onClick, 7), innerPadding, 5), labelColor, labelSize, null, labelBold, null, 0L, null, null, 0L, 0,
                                            false, 0, 0, null, null, composer, 200064, 0, 131024);
                                }
                                // Closes the action key 301715901 first and then the row node, the
                                // reverse of the order in which they were opened.
                                composer.p(false);
                                composer.p(true);
                            }
                            // Closes the items key 1165365898 and then the section column node.
                            composer.p(false);
                            composer.p(true);
                            // index takes the value of number, so the next section shows the next
                            // count.
                            index = number;
                        }
                        // Closes the outer section key and then the column node opened at the
                        // start of this branch.
                        composer.p(false);
                        composer.p(true);
                    }
                    // The skip path also reaches this return, so both outcomes give s4.y_2.a.
                    return s4.y_2.a;
                }
            default:
                {
                    // In the photo layout, model is cast to a list of image URLs and extra to a
                    // ShopProduct.
                    c0.v_2 columnScope = (c0.v_2) scopeArg;
                    x0.o_2 composer = (x0.o_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    G4.k_2.e(columnScope, "$this$YjCardGroup");
                    if ((changed & 0x11) == 16 && composer.B()) {
                        composer.P();
                    } else {
                        J0.l_2 base = J0.l_2.a;
                        J0.o_2 paddedCard = androidx.compose.foundation.layout.a_2.i(base, 12);
                        // Spacing between children comes from c0.j_2.h(8) here, in place of the
                        // explicit spacers used in the step layout.
                        c0.u_2 columnPolicy = c0.s_2.a(c0.j_2.h(8), J0.b_2.m, composer, 6);
                        int columnHash = composer.P;
                        x0.e0_2 columnLocals = composer.m();
                        J0.o_2 columnModifier = J0.a_2.d(paddedCard, composer);
                        i1.n_2 nodeFactory = i1.i.b;
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        x0.d_2.U(i1.i.e, columnPolicy, composer);
                        x0.d_2.U(i1.i.d, columnLocals, composer);
                        i1.h_2 setColumnHash = i1.i.f;
                        if (composer.O || !G4.k_2.a(composer.K(), columnHash)) {
                            A.n_2.y(columnHash, composer, columnHash, setColumnHash);
                        }
                        x0.d_2.U(i1.i.c, columnModifier, composer);
                        long titleSize = C.e_2.L(14);
                        w1.k_2 bold = w1.k_2.e;
                        // The heading is a fixed string at size 14 in bold.
                        u0.H0_2.b("\u5546\u54c1\u5b9e\u62cd", null, AppColors.textPrimary, titleSize, null, bold, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 200070, 0, 131026);
                        composer.U(779446619);
                        // Images are drawn one per URL in list order; an empty list leaves only
                        // the heading.
                        for (String imageUrl : (List<String>) this.model) {
                            // extra is cast on every iteration, so a value that is not a
                            // ShopProduct fails only when at least one URL exists.
                            String productTitle = ((ShopProduct) extra).title;
                            g1.K_2 crop = g1.i.c;
                            // Each image gets its URL, the product title, a full-width modifier
                            // built with endTint, iconTint and the rectangle shape, and g1.i.c as
                            // crop.
                            r2.x.b(imageUrl, productTitle,
                                    androidx.compose.foundation.a_2.b(I4.a_2.Y(androidx.compose.foundation.layout.c_2.d(base,
                                    1.0F), j0.e_2.a(AppTints.endTint)), AppColors.iconTint, Q0.K_2.a_4), crop, composer, 1572864);
                        }
                        // Closes the key 779446619 and then the column node.
                        composer.p(false);
                        composer.p(true);
                    }
                    return s4.y_2.a;
                }
        }
    }
}
