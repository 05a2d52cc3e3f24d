/*
 * Builds one of two card bodies for a card group, and `kind` picks which one. Kind 0 lays out a
 * column with a header (a fixed title and a clickable link text) followed by two item sections.
 * Any other kind lays out a clickable account row: an avatar box, a name, and then either an ID
 * chip or a hint text. The six constructor values are stored as Object and cast inside invoke, so
 * what each field holds depends on `kind`. Click handlers are built as small action objects and
 * stored through the composer, so later calls reuse them until their inputs change.
 */
package app.shop.ui2;

import android.content.Context;

import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import app.shop.theme.AppColors;
import app.shop.theme.AppDimens;
import app.shop.ui.HomeActionLambda;
import app.shop.ui.ComposeCallback;

import com.pellezo.yijing.data.AccountIdentity;
import com.pellezo.yijing.data.ShoppingCollection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CardGroupContent
implements Function3 {
    /**
     * Fixed at construction: 0 selects the collection card and every other value selects the
     * account card.
     */
    public final int kind;
    /**
     * Cast to a List of items when kind is 0 and to AppUiState otherwise.
     */
    public final Object items;
    /**
     * Holds a ShoppingCollection when kind is 0 and the MainViewModel otherwise.
     */
    public final Object collection;
    /**
     * Holds a Function1 item-click callback when kind is 0. Otherwise it holds an AccountIdentity,
     * which may be null.
     */
    public final Object onItemClick;
    /**
     * Holds a Function1 link callback when kind is 0. Otherwise it holds the account ID String,
     * which may be null.
     */
    public final Object onViewAll;
    /**
     * Holds the x0.Y_2 handed to LazyRowLambda when kind is 0 and an Android Context otherwise.
     */
    public final Object state;

    /**
     * The argument order differs from the field order, and kind comes last. Values whose types do
     * not match kind make invoke throw ClassCastException at the cast.
     */
    public CardGroupContent(Object items, Object collection, Object onItemClick, Object onViewAll, Object state, int kind) {
        this.kind = kind;
        this.items = items;
        this.collection = collection;
        this.onItemClick = onItemClick;
        this.onViewAll = onViewAll;
        this.state = state;
    }

    /**
     * Takes a scope that must be non-null, the composer and an Integer of change bits. Every path
     * returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Only 0 has its own case, so any other kind, including negative values, draws the account
        // card.
        switch (this.kind) {
            case 0: {
                c0.v_2 scope = (c0.v_2) scopeArg;
                x0.o_2 composer = (x0.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$YjCardGroup");
                // Worked example: with changed = 16, 16 & 0x11 is 16, so when composer.B() is true
                // only composer.P() runs and nothing is laid out. With changed = 17 or 0 the test
                // fails and the full body runs.
                if ((changed & 0x11) == 16 && composer.B()) {
                    composer.P();
                } else {
                    J0.l_2 modifier = J0.l_2.a;
                    J0.o_2 columnModifier = androidx.compose.foundation.layout.a_2.k(modifier, 0.0F, 12, 1);
                    c0.u_2 columnPolicy = c0.s_2.a(c0.j_2.c, J0.b_2.m, composer, 0);
                    // Opens the outer column node. The hash, locals and materialized modifier are
                    // read before composer.Y(), and the last composer.p(true) of this branch
                    // closes the node.
                    int columnHash = composer.P;
                    x0.e0_2 columnLocals = composer.m();
                    J0.o_2 columnMaterialized = J0.a_2.d(columnModifier, composer);
                    i1.n_2 constructor = i1.i.b;
                    composer.Y();
                    // composer.O chooses between composer.l(constructor) and composer.h0(). Every
                    // node opened below repeats the same branch.
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.h0();
                    }
                    // Each node applies its setters in the same order: measure policy, locals, the
                    // hash check, then the materialized modifier.
                    i1.h_2 setMeasurePolicy = i1.i.e;
                    x0.d_2.U(setMeasurePolicy, columnPolicy, composer);
                    i1.h_2 setLocals = i1.i.d;
                    x0.d_2.U(setLocals, columnLocals, composer);
                    i1.h_2 setKeyHash = i1.i.f;
                    // A.n_2.y runs only when composer.O is true or when composer.K() no longer
                    // equals the hash read before the node was opened.
                    if (composer.O || !Intrinsics.areEqual(composer.K(), columnHash)) {
                        A.n_2.y(columnHash, composer, columnHash, setKeyHash);
                    }
                    i1.h_2 setModifier = i1.i.c;
                    x0.d_2.U(setModifier, columnMaterialized, composer);
                    // Header row: title and "view all" link
                    J0.o_2 headerFill = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                    // The value 13 is reused for the header and for both item sections, so all
                    // three get the same value.
                    float horizontalPadding = 13;
                    J0.o_2 headerModifier = androidx.compose.foundation.layout.a_2.k(headerFill, horizontalPadding, 0.0F, 2);
                    J0.f_2 centerVertically = J0.b_2.k;
                    c0.S_2 rowPolicy = c0.Q_2.a(c0.j_2.f, centerVertically, composer, 54);
                    int rowHash = composer.P;
                    x0.e0_2 rowLocals = composer.m();
                    J0.o_2 rowMaterialized = J0.a_2.d(headerModifier, composer);
                    composer.Y();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.h0();
                    }
                    x0.d_2.U(setMeasurePolicy, rowPolicy, composer);
                    x0.d_2.U(setLocals, rowLocals, composer);
                    if (composer.O || !Intrinsics.areEqual(composer.K(), rowHash)) {
                        A.n_2.y(rowHash, composer, rowHash, setKeyHash);
                    }
                    x0.d_2.U(setModifier, rowMaterialized, composer);
                    long titleSize = C.e_2.L(15);
                    w1.k_2 titleWeight = w1.k_2.e;
                    // The title is a fixed string and reads no field.
                    u0.H0_2.b("\u4e25\u9009\u4e13\u9898", null, AppColors.textPrimary, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 200070, 0, 131026);
                    long viewAllSize = C.e_2.L(12);
                    long viewAllColor = AppColors.textSecondary;
                    // The link action sits in its own group, opened by composer.U and closed by
                    // composer.p(false). It is rebuilt when composer.f flags the callback, when
                    // composer.h flags the collection, or when the slot equals x0.l_2.a. Otherwise
                    // the object from composer.K() is reused as is.
                    composer.U(1717044085);
                    Function1 onViewAll = (Function1) this.onViewAll;
                    boolean changedViewAll = composer.f(onViewAll);
                    ShoppingCollection collection = (ShoppingCollection) this.collection;
                    // Uses a bitwise | so that both checks are evaluated on every call.
                    boolean invalidViewAll = changedViewAll | composer.h(collection);
                    Object viewAllAction = composer.K();
                    x0.O_2 empty = x0.l_2.a;
                    if (invalidViewAll || viewAllAction == empty) {
                        viewAllAction = new CollectionAction(onViewAll, collection, 3);
                        composer.e0(viewAllAction);
                    }
                    Function0 onViewAllClick = (Function0) viewAllAction;
                    composer.p(false);
                    // The click is attached only to the link text, not to the whole header row.
                    J0.o_2 viewAllModifier = androidx.compose.foundation.a_2.f(modifier, false, null, onViewAllClick, 7);
                    u0.H0_2.b("\u67e5\u770b\u5168\u90e8 \u203a", viewAllModifier, viewAllColor, viewAllSize, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 3462, 0, 131056);
                    // Closes the header row. The outer column stays open for the sections below.
                    composer.p(true);
                    c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 9), composer);
                    c0.M_2 itemsPadding = androidx.compose.foundation.layout.a_2.a(horizontalPadding, 2);
                    c0.g_2 itemsSpacing = c0.j_2.h(7);
                    // Only items is checked here. A new LazyRowLambda is built when composer.h
                    // flags the list or the slot is empty. The x0.Y_2 in state is not part of the
                    // check, so the stored lambda keeps the state it was built with for as long as
                    // items stays the same.
                    composer.U(-1043231229);
                    List items = (List) this.items;
                    boolean changedItems = composer.h(items);
                    Object itemsContent = composer.K();
                    if (changedItems || itemsContent == empty) {
                        itemsContent = new LazyRowLambda(items, (x0.Y_2) this.state, 3);
                        composer.e0(itemsContent);
                    }
                    Function1 itemsRow = (Function1) itemsContent;
                    composer.p(false);
                    q5.l_2.g(null, null, itemsPadding, false, itemsSpacing, null, null, false, itemsRow, composer, 24960, 235);
                    // The value 10 serves both as the argument before the second section and as
                    // that section's spacing.
                    float gap = 10;
                    c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifier, gap), composer);
                    c0.M_2 collectionPadding = androidx.compose.foundation.layout.a_2.a(horizontalPadding, 2);
                    c0.g_2 collectionSpacing = c0.j_2.h(gap);
                    composer.U(-1043198148);
                    // The second section's content wraps the collection and onItemClick in a
                    // ComposeCallback with the constant 1. It is rebuilt when either of them
                    // changes.
                    boolean changedCollection = composer.h(collection);
                    Function1 onItemClick = (Function1) this.onItemClick;
                    boolean invalidCollection = changedCollection | composer.f(onItemClick);
                    Object collectionContent = composer.K();
                    if (invalidCollection || collectionContent == empty) {
                        collectionContent = new ComposeCallback(collection, 1, onItemClick);
                        composer.e0(collectionContent);
                    }
                    Function1 collectionRow = (Function1) collectionContent;
                    composer.p(false);
                    q5.l_2.g(null, null, collectionPadding, false, collectionSpacing, null, null, false, collectionRow, composer, 24960, 235);
                    // Closes the column opened at the start of this branch.
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                c0.v_2 scope = (c0.v_2) scopeArg;
                x0.o_2 composer = (x0.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Throws if the scope is null, before the composer is used.
                Intrinsics.checkNotNullParameter(scope, "$this$YjCardGroup");
                if ((changed & 0x11) == 16 && composer.B()) {
                    composer.P();
                } else {
                    J0.f_2 centerVertically = J0.b_2.k;
                    J0.l_2 modifier = J0.l_2.a;
                    J0.o_2 fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                    // The row's click action is a HomeActionLambda over the UI state and the view
                    // model. It is rebuilt when either of them is flagged or the slot is empty.
                    composer.U(1769308133);
                    AppUiState uiState = (AppUiState) this.items;
                    boolean changedUiState = composer.h(uiState);
                    MainViewModel viewModel = (MainViewModel) this.collection;
                    boolean invalidCard = changedUiState | composer.h(viewModel);
                    Object cardAction = composer.K();
                    x0.O_2 empty = x0.l_2.a;
                    if (invalidCard || cardAction == empty) {
                        cardAction = new HomeActionLambda(uiState, viewModel);
                        composer.e0(cardAction);
                    }
                    Function0 onCardClick = (Function0) cardAction;
                    composer.p(false);
                    // The click modifier wraps the full-width modifier that the row is built from.
                    // The avatar and both text lines sit inside that row, so they share one click
                    // action.
                    J0.o_2 rowModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.f(fillWidth,
                            false, null, onCardClick, 7), 16);
                    c0.S_2 rowPolicy = c0.Q_2.a(c0.j_2.a, centerVertically, composer, 48);
                    int rowHash = composer.P;
                    x0.e0_2 rowLocals = composer.m();
                    J0.o_2 rowMaterialized = J0.a_2.d(rowModifier, composer);
                    i1.n_2 constructor = i1.i.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.h0();
                    }
                    i1.h_2 setMeasurePolicy = i1.i.e;
                    x0.d_2.U(setMeasurePolicy, rowPolicy, composer);
                    i1.h_2 setLocals = i1.i.d;
                    x0.d_2.U(setLocals, rowLocals, composer);
                    i1.h_2 setKeyHash = i1.i.f;
                    if (composer.O || !Intrinsics.areEqual(composer.K(), rowHash)) {
                        A.n_2.y(rowHash, composer, rowHash, setKeyHash);
                    }
                    i1.h_2 setModifier = i1.i.c;
                    x0.d_2.U(setModifier, rowMaterialized, composer);
                    // Avatar box with a single-character label
                    J0.o_2 avatarSize = androidx.compose.foundation.layout.c_2.l(modifier, 54);
                    j0.d_2 avatarShape = j0.e_2.a;
                    // The same avatarShape is passed both to the clip and to the border call, so
                    // the two match.
                    J0.o_2 avatarClip = I4.a_2.Y(avatarSize, avatarShape);
                    long softBackground = AppColors.surfaceSoft;
                    A.c_2 rectangle = Q0.K_2.a_4;
                    J0.o_2 avatarModifier = I4.a_2.O(androidx.compose.foundation.a_2.b(avatarClip, softBackground, rectangle), (float) 0.75, AppColors.line,
                            avatarShape);
                    g1.H_2 boxPolicy = c0.o_2.e(J0.b_2.e, false);
                    int boxHash = composer.P;
                    x0.e0_2 boxLocals = composer.m();
                    J0.o_2 boxMaterialized = J0.a_2.d(avatarModifier, composer);
                    composer.Y();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.h0();
                    }
                    x0.d_2.U(setMeasurePolicy, boxPolicy, composer);
                    x0.d_2.U(setLocals, boxLocals, composer);
                    if (composer.O || !Intrinsics.areEqual(composer.K(), boxHash)) {
                        A.n_2.y(boxHash, composer, boxHash, setKeyHash);
                    }
                    x0.d_2.U(setModifier, boxMaterialized, composer);
                    // The avatar character depends only on isLoggedIn and reads no identity data.
                    String avatarText = uiState.isLoggedIn() ? "\u8863" : "\u5ba2";
                    long avatarTextColor = AppColors.accent;
                    long avatarTextSize = C.e_2.L(20);
                    w1.k_2 boldWeight = w1.k_2.f;
                    u0.H0_2.b(avatarText, null, avatarTextColor, avatarTextSize, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            199680, 0, 131026);
                    // Closes the avatar box. The row stays open for the text column.
                    composer.p(true);
                    c0.c_2.a(androidx.compose.foundation.layout.c_2.o(modifier, 14), composer);
                    J0.o_2 columnModifier = c0.T_2.a(1.0F);
                    c0.u_2 columnPolicy = c0.s_2.a(c0.j_2.c, J0.b_2.m, composer, 0);
                    int columnHash = composer.P;
                    x0.e0_2 columnLocals = composer.m();
                    J0.o_2 columnMaterialized = J0.a_2.d(columnModifier, composer);
                    composer.Y();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.h0();
                    }
                    x0.d_2.U(setMeasurePolicy, columnPolicy, composer);
                    x0.d_2.U(setLocals, columnLocals, composer);
                    if (composer.O || !Intrinsics.areEqual(composer.K(), columnHash)) {
                        A.n_2.y(columnHash, composer, columnHash, setKeyHash);
                    }
                    x0.d_2.U(setModifier, columnMaterialized, composer);
                    String displayName;
                    // When logged in, a null identity and a null phone both fall back to the
                    // same fixed name. When logged out, a third fixed label is shown and identity
                    // is not read.
                    if (uiState.isLoggedIn()) {
                        // In this kind the onItemClick field holds the AccountIdentity, and only
                        // the logged-in path reads it.
                        AccountIdentity identity = (AccountIdentity) this.onItemClick;
                        if (identity != null) {
                            displayName = identity.phone;
                            if (displayName == null) {
                                displayName = "\u8863\u955c\u7528\u6237";
                            }
                        } else {
                            displayName = "\u8863\u955c\u7528\u6237";
                        }
                    } else {
                        displayName = "\u767b\u5f55 / \u6ce8\u518c";
                    }
                    long nameSize = C.e_2.L(18);
                    u0.H0_2.b(displayName, null, AppColors.textPrimary, nameSize, null, boldWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            null, composer, 199680, 3120, 120786);
                    c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 4), composer);
                    String accountId;
                    // The chip appears only when three things hold: the user is logged in,
                    // onViewAll holds a non-null String, and O4.j_2.n1 returns false for it. A
                    // null ID makes the assignment yield null, and the hint branch runs instead.
                    // Example: logged in with ID 123 gives a label starting with ID 123.
                    if (uiState.isLoggedIn() && (accountId = (String) this.onViewAll) != null && !O4.j_2.n1(accountId)) {
                        // The two branches open groups with different keys, and each group is
                        // closed by the composer.p(false) at the end of its branch.
                        composer.U(-1792390474);
                        String idLabel = "ID " + accountId + " \u00b7 \u590d\u5236";
                        long idSize = C.e_2.K(11.5);
                        long idColor = AppColors.textSecondary;
                        // The chip's corner shape comes from AppDimens.smallCorner, not from the
                        // avatar's shape.
                        J0.o_2 idChip = androidx.compose.foundation.a_2.b(I4.a_2.Y(modifier, j0.e_2.a(AppDimens.smallCorner)), softBackground, rectangle);
                        composer.U(-473447078);
                        Context context = (Context) this.state;
                        // Rebuilt when the context, the ID string or the view model is flagged.
                        // The three checks are joined with | so that all of them run.
                        boolean invalidCopy = composer.h(context) | composer.f(accountId) | composer.h(viewModel);
                        Object copyAction = composer.K();
                        if (invalidCopy || copyAction == empty) {
                            // The copy handler is attached only to the chip text, not to the whole
                            // row.
                            copyAction = new BulletinClickHandler(context, accountId, viewModel);
                            composer.e0(copyAction);
                        }
                        Function0 onCopy = (Function0) copyAction;
                        composer.p(false);
                        u0.H0_2.b(idLabel,
                                androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.f(idChip,
                                false, null, onCopy, 7), 9, (float) 2.5), idColor, idSize, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 3072, 0, 131056);
                        // Closes the outer chip group after the inner copy-action group has
                        // already closed.
                        composer.p(false);
                    } else {
                        composer.U(-1791612498);
                        long hintSize = C.e_2.L(12);
                        u0.H0_2.b("\u767b\u5f55\u540e\u67e5\u770b\u8fd4\u73b0\u4f59\u989d\u3001\u8ba2\u5355\u4e0e\u7ed1\u5b9a\u72b6\u6001",
                                null, AppColors.textSecondary, hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 3078, 0, 131058);
                        composer.p(false);
                    }
                    // The first close ends the text column, and the second ends the row opened at
                    // the top of this branch.
                    composer.p(true);
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
