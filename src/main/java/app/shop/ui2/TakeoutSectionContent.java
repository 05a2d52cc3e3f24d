/*
 * Lazy list item body that takes four arguments: item scope, index, composer and changed flags.
 * Both kinds read the element at index from the payload list, compute dirty flags the same way,
 * and may skip the body. Kind 0 treats payloads as strings and casts extra to x0.U_2 for the
 * chip's click handler. Any other kind treats payloads as TakeoutHubSection values and passes
 * extra as a Context to every item's handler. Click handlers are HubEventLambda instances kept in
 * the composer and rebuilt only when their inputs change.
 */
package app.shop.ui2;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.checkin.MainViewModel;
import app.effects.ComposerEffects;
import app.group.ComposeGroupUtil;
import app.product.Content;
import app.takeout.TakeoutItems;
import app.theme.AppColors;
import app.theme.AppDimens;

import com.pellezo.yijing.data.TakeoutHubItem;
import com.pellezo.yijing.data.TakeoutHubSection;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/** Lazy list item content: kind 0 draws a clickable label chip, any other kind a section card with its items. */
public final class TakeoutSectionContent extends Lambda<Object> implements F4.g_2 {
    /**
     * Selects the branch in b: 0 for label chips, any other value for section cards.
     */
    public final int kind;

    /**
     * Read at the index argument, so an index past its end throws IndexOutOfBoundsException.
     */
    public final List $payloadsState;

    public final MainViewModel navigator;

    /**
     * Its expected type depends on kind: it is cast to x0.U_2 for kind 0 and to Context otherwise,
     * so a mismatch throws ClassCastException.
     */
    public final Object extra;


    public TakeoutSectionContent(List list, MainViewModel mainViewModel, Object obj, int i) {
        // Passes 4, the number of arguments b takes.
        super(4);
        this.kind = i;
        this.$payloadsState = list;
        this.navigator = mainViewModel;
        this.extra = obj;
    }

    @Override
    public final Object b(Object scope, Comparable indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                d0.c_2 itemScope = (d0.c_2) scope;
                int index = ((Number) indexArg).intValue();
                x0.o_2 composer = (x0.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                // When neither bit of 6 is set in changed, composer.f(itemScope) decides between
                // adding 4 or 2. Otherwise changed is used as given.
                if ((changed & 6) == 0) {
                    dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // Skipping needs the value masked with 0x93 to equal 146, meaning bits 128, 16 and
                // 2 set and bit 1 clear; bit 128 can only come from changed. Example: changed =
                // 128 with both checks false gives 128 | 2 | 16 = 146, so if composer.B() is true
                // only composer.P() runs. With changed = 0, the value is 18 and the chip is drawn.
                if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
                    composer.P();
                } else {
                    String label = (String) this.$payloadsState.get(index);
                    composer.U(-1846727807);
                    long fontSize = C.e_2.K(12.5);
                    long textColor = AppColors.textPrimary;
                    Modifier chipModifier = androidx.compose.foundation.a_2.b(Content.clip(J0.l_2.a, j0.e_2.a(AppDimens.chipCorner)), AppColors.chipBackground,
                            Q0.K_2.a_4);
                    composer.U(-1306483753);
                    // The cached handler is kept unless composer.f reports a label change,
                    // composer.h reports a view model change, or the cached value is x0.l_2.a. In
                    // any of those cases a new HubEventLambda is built and stored with e0.
                    boolean labelChanged = composer.f(label);
                    MainViewModel viewModel = this.navigator;
                    boolean invalid = labelChanged | composer.h(viewModel);
                    Object cached = composer.K();
                    if (invalid || cached == x0.l_2.a) {
                        cached = new HubEventLambda(label, viewModel, (x0.U_2) this.extra);
                        composer.e0(cached);
                    }
                    Function0 onClick = (Function0) cached;
                    composer.p(false);
                    // onClick is attached to chipModifier, which already carries the clip and
                    // chipBackground, and a_2.j with 12 and 6 is applied after that.
                    u0.H0_2.b(label,
                            androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.f(chipModifier, false,
                            null, onClick, 7), 12, 6), textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 3456, 0, 131056);
                    composer.p(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                d0.c_2 itemScope = (d0.c_2) scope;
                int index = ((Number) indexArg).intValue();
                x0.o_2 composer = (x0.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                // Same flag calculation and skip rule as the chip branch, including the 146 check
                // below.
                if ((changed & 6) == 0) {
                    dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
                    composer.P();
                } else {
                    TakeoutHubSection section = (TakeoutHubSection) this.$payloadsState.get(index);
                    composer.U(1907347794);
                    J0.l_2 modifierCompanion = J0.l_2.a;

                    // Column holding the header row, the divider and the items.
                    c0.u_2 columnPolicy = c0.s_2.a(c0.j_2.c, J0.b_2.m, composer, 0);
                    // The key hash from composer.P and the locals from m() are read before the
                    // node step. composer.O then chooses between l(nodeFactory) and h0(). After
                    // that, the policy, locals, key hash and modifier are applied in that order
                    // through the i1.i setters.
                    int columnKeyHash = composer.P;
                    x0.e0_2 columnLocals = composer.m();
                    Modifier columnModifier = J0.a_2.d(modifierCompanion, composer);
                    i1.n_2 nodeFactory = i1.i.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    i1.h_2 setMeasurePolicy = i1.i.e;
                    x0.d_2.U(setMeasurePolicy, columnPolicy, composer);
                    i1.h_2 setLocals = i1.i.d;
                    x0.d_2.U(setLocals, columnLocals, composer);
                    i1.h_2 setKeyHash = i1.i.f;
                    // The key hash is written only when composer.O is true or composer.K() returns
                    // a different value, so an unchanged hash is not set again.
                    if (composer.O || !Intrinsics.areEqual(composer.K(), columnKeyHash)) {
                        ComposeGroupUtil.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    i1.h_2 setModifier = i1.i.c;
                    x0.d_2.U(setModifier, columnModifier, composer);

                    // Header row with title and optional subtitle.
                    Modifier rowModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F);
                    J0.f_2 verticalAlignment = J0.b_2.l;
                    // The row repeats the column sequence and reuses nodeFactory and the four i1.i
                    // setters read above, so those must be read before this point.
                    c0.S_2 rowPolicy = c0.Q_2.a(c0.j_2.f, verticalAlignment, composer, 54);
                    int rowKeyHash = composer.P;
                    x0.e0_2 rowLocals = composer.m();
                    Modifier materializedRow = J0.a_2.d(rowModifier, composer);
                    composer.Y();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    x0.d_2.U(setMeasurePolicy, rowPolicy, composer);
                    x0.d_2.U(setLocals, rowLocals, composer);
                    if (composer.O || !Intrinsics.areEqual(composer.K(), rowKeyHash)) {
                        ComposeGroupUtil.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    x0.d_2.U(setModifier, materializedRow, composer);
                    String title = section.title;
                    long titleSize = C.e_2.L(16);
                    w1.k_2 titleWeight = w1.k_2.f;
                    u0.H0_2.b(title, null, AppColors.textPrimary, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 200064, 0, 131026);
                    composer.U(239451049);
                    // The title is always drawn. The subtitle is drawn only when it is not blank,
                    // so "" or a string of spaces adds nothing to the row.
                    if (!StringsKt.isBlank(section.subtitle)) {
                        long subtitleSize = C.e_2.K(11.5);
                        long subtitleColor = AppColors.textSecondary;
                        u0.H0_2.b(section.subtitle, null, subtitleColor, subtitleSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                                null, null, composer, 3456, 3120, 120818);
                    }
                    composer.p(false);
                    composer.p(true);
                    c0.c_2.a(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 10), composer);
                    u0.k0_2.c(null, (float) 0.6, AppColors.divider, composer, 432, 1);

                    // Items, separated by lighter dividers except after the last one.
                    composer.U(-1298966112);
                    // Items are walked with a manual zero-based counter, position, which moves to
                    // nextPosition at the end of each pass.
                    List items = section.items;
                    Iterator iterator = items.iterator();
                    int position = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextPosition = position + 1;
                        // position becomes negative only if the int counter overflows past
                        // Integer.MAX_VALUE, and then throwIndexOverflow throws.
                        if (position < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        TakeoutHubItem item = (TakeoutHubItem) next;
                        composer.U(239474584);
                        MainViewModel viewModel = this.navigator;
                        boolean viewModelChanged = composer.h(viewModel);
                        Context context = (Context) this.extra;
                        // Each item's handler is rebuilt when the view model, the context or the
                        // item itself changed, or when nothing is cached. Here HubEventLambda
                        // takes the view model, the context, the item and 2.
                        boolean invalid = viewModelChanged | composer.h(context) | composer.f(item);
                        Object cached = composer.K();
                        if (invalid || cached == x0.l_2.a) {
                            cached = new HubEventLambda(viewModel, context, item, 2);
                            composer.e0(cached);
                        }
                        Function0 onClick = (Function0) cached;
                        composer.p(false);
                        TakeoutItems.TakeoutItemRow(item, onClick, composer, 0);
                        composer.U(-1298961302);
                        // Separators go after every item except the last. With 3 items
                        // getLastIndex is 2, so positions 0 and 1 each get one; an empty list
                        // skips the loop and draws none.
                        if (position < CollectionsKt.getLastIndex(items)) {
                            // Item separators pass 0.5 and AppColors.divider adjusted by Q0.u_2.c
                            // with 0.7F, against 0.6 and the plain divider colour under the
                            // header.
                            u0.k0_2.c(null, (float) 0.5, Q0.u_2.c(AppColors.divider, 0.7F), composer, 432, 1);
                        }
                        composer.p(false);
                        position = nextPosition;
                    }
                    // After the loop, the composer calls still owed by this branch are made by
                    // ComposerEffects.endGroups with false, true and false.
                    ComposerEffects.endGroups(composer, false, true, false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
