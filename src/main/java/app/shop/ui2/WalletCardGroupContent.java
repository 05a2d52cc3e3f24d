/*
 * Draws the body of one card group with Compose, choosing among three layouts by kind. One layout
 * is a wallet summary built from uiState.wallet; the other two are a single row with a title, a
 * count and a trailing icon, built from uiState.favorites or uiState.history. invoke receives the
 * column scope, the composer and the changed flags, and each branch first checks whether it may
 * skip. Otherwise it emits nested layout nodes by hand, always in the same sequence: get a measure
 * policy, capture the key hash and local scope, materialize the modifier, start or reuse the node,
 * set those values, emit the children, then end the node. Opens and ends must therefore stay
 * balanced.
 */
package app.shop.ui2;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import app.checkin.AppUiState;
import app.login.flow.Alignment;
import app.login.flow.AlignmentVertical;
import app.login.flow.ComposedModifier;
import app.login.flow.HorizontalAlignment;
import app.login.flow.Modifier;
import app.login.flow.ModifierCompanion;
import app.util.AppUtils;
import brush.Brushes;
import com.pellezo.yijing.data.RebateWallet;
import common.ComposeGroupUtil;
import common.Ripple;
import draw.ClipWindowTopping;
import effects.ComposerEffects;
import graphics.Border;
import graphics.ButtonStyle;
import icons.FavoriteIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import layout.Arrangement;
import layout.Arrangements;
import layout.BoxDefaults;
import layout.BoxLayouts;
import layout.BoxMeasure;
import layout.BoxScope;
import layout.ColumnScope;
import layout.HorizontalArrangement;
import layout.MeasurePolicy;
import layout.RowMeasurePolicy;
import layout.Spacer;
import material.DividerComponent;
import material.IconComponent;
import material.TextComponent;
import measure.BoxMeasurePolicyRef;
import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.Updater;
import text.FontWeight;
import theme.AppColors;
import theme.AppTints;
import uinode.ComposeNodeSetter;
import uinode.ComposeUiNode;
import units.TextUnits;

/**
 * Content of a card group: kind 0 shows the rebate wallet, kind 1 the favorites count,
 * any other kind the browsing history count.
 */
public final class WalletCardGroupContent implements Function3 {
    /**
     * Fixed at construction, so one instance renders the same branch every time it is invoked.
     */
    public final int kind;

    /**
     * Read on every invocation: wallet may be null and then shows zero amounts, but favorites and
     * history must be non-null because their size is read directly.
     */
    public final AppUiState uiState;

    public WalletCardGroupContent(int i, AppUiState appUiState) {
        this.kind = i;
        this.uiState = appUiState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$YjCardGroup");
                // Skip test: when the changed flags masked with 17 equal 16 and the composer
                // reports it is skipping, skipToGroupEnd jumps over the group and nothing is
                // re-emitted; flag values such as 0 or 17 force a full redraw.
                if ((intValue & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    Modifier fullWidth = SizeKt.fillMaxWidth(ModifierCompanion.instance, 1.0f);
                    long cardColor = AppColors.cardColor;
                    Ripple ripple = Border.shape;
                    // A standalone box in the card colour and shared shape, emitted before the
                    // padded column starts, so it is a sibling of that column and not a child.
                    BoxDefaults.Box(BackgroundKt.b(SizeKt.f(fullWidth, 2), cardColor, ripple), composer, 0);
                    Modifier padding = PaddingKt.i(ModifierCompanion.instance, 16);
                    Arrangement arrangement = Arrangements.Top;
                    HorizontalAlignment startAlignment = Alignment.Start;
                    // Outer column with top arrangement and start alignment; it stays open until
                    // the endNodes call at the end of this branch.
                    MeasurePolicy columnPolicy = BoxMeasure.columnMeasurePolicy(arrangement, startAlignment, composer, 0);
                    // The key hash and local scope are captured and the modifier materialized
                    // before the node starts, so all three reflect the current position in the
                    // composition.
                    int compositeHash = composer.compoundKeyHash;
                    CompositionLocalMap compositionLocalsScope = composer.currentCompositionLocalScope();
                    Modifier materializeModifier = ComposedModifier.materializeModifier(padding, composer);
                    // While inserting, a new node is created with the UI-node constructor;
                    // otherwise the node already at this slot is reused.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, resolved locals, key hash and modifier are written into the
                    // node on every pass, not only on insertion.
                    Updater.set(ComposeUiNode.SetMeasurePolicy, columnPolicy, composer);
                    Updater.set(ComposeUiNode.SetResolvedCompositionLocals, compositionLocalsScope, composer);
                    ComposeNodeSetter composeNodeSetter = ComposeUiNode.SetCompositeKeyHash;
                    // The key hash is rewritten only on insertion or when the remembered value
                    // differs from the current hash; for example, a remembered 42 against a
                    // current 42 skips the update.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeHash)) {
                        ComposeGroupUtil.updateCompositeKeyHash(compositeHash, composer, compositeHash, composeNodeSetter);
                    }
                    Updater.set(ComposeUiNode.SetModifier, materializeModifier, composer);
                    // Full-width, vertically centred row that holds the amount column on the left
                    // and the withdraw button after it.
                    Modifier fullWidth2 = SizeKt.fillMaxWidth(ModifierCompanion.instance, 1.0f);
                    AlignmentVertical alignmentVertical = Alignment.CenterVertically;
                    HorizontalArrangement horizontalArrangement = Arrangements.Start;
                    RowMeasurePolicy rowMeasurePolicy = BoxLayouts.rowMeasurePolicy(horizontalArrangement, alignmentVertical, composer, 54);
                    int compositeHash2 = composer.compoundKeyHash;
                    CompositionLocalMap compositionLocalsScope2 = composer.currentCompositionLocalScope();
                    Modifier materializeModifier2 = ComposedModifier.materializeModifier(fullWidth2, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeUiNode.SetMeasurePolicy, rowMeasurePolicy, composer);
                    Updater.set(ComposeUiNode.SetResolvedCompositionLocals, compositionLocalsScope2, composer);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeHash2)) {
                        ComposeGroupUtil.updateCompositeKeyHash(compositeHash2, composer, compositeHash2, composeNodeSetter);
                    }
                    Updater.set(ComposeUiNode.SetModifier, materializeModifier2, composer);
                    // Inner column holding the label and the withdrawable amount; the first
                    // end(true) below closes it.
                    MeasurePolicy columnPolicy2 = BoxMeasure.columnMeasurePolicy(arrangement, startAlignment, composer, 0);
                    int compositeHash3 = composer.compoundKeyHash;
                    CompositionLocalMap compositionLocalsScope3 = composer.currentCompositionLocalScope();
                    Modifier materializeModifier3 = ComposedModifier.materializeModifier(ModifierCompanion.instance, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeUiNode.SetMeasurePolicy, columnPolicy2, composer);
                    Updater.set(ComposeUiNode.SetResolvedCompositionLocals, compositionLocalsScope3, composer);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeHash3)) {
                        ComposeGroupUtil.updateCompositeKeyHash(compositeHash3, composer, compositeHash3, composeNodeSetter);
                    }
                    Updater.set(ComposeUiNode.SetModifier, materializeModifier3, composer);
                    // amountColor is shared by the withdrawable, pending and withdrawn figures;
                    // only the entered total uses accentColor.
                    long amountColor = AppColors.secondaryColor;
                    long sp = TextUnits.sp(12);
                    long labelColor = AppColors.titleColor;
                    TextComponent.Text("可提现返现（元）", null, labelColor, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    // Gap between the label and the large amount.
                    Spacer.place(SizeKt.f(ModifierCompanion.instance, 4), composer);
                    // The wallet is read here for the headline figure and read again separately
                    // below for the three smaller figures.
                    RebateWallet rebateWallet = this.uiState.wallet;
                    Number withdrawable;
                    String formatCents;
                    // Falls back to ¥0.00 when there is no wallet, no available amount, or
                    // formatCents returns null; availableCents is a Number, and intValue() narrows
                    // it to an int before formatting.
                    if (rebateWallet == null || (withdrawable = rebateWallet.availableCents) == null
                            || (formatCents = TextUnits.formatCents(withdrawable.intValue())) == null) {
                        formatCents = "¥0.00";
                    }
                    TextComponent.Text(formatCents, null, amountColor, TextUnits.sp(28), null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                    // Closes the inner column, so the button that follows becomes the row's second
                    // child.
                    composer.end(true);
                    // The button box is clipped with a solid primary-tint brush, filled with the
                    // card colour, and centres its label.
                    Modifier clipped = ClipWindowTopping.clip(ModifierCompanion.instance, Brushes.solid(AppTints.primaryTint));
                    Modifier buttonModifier = PaddingKt.j(BackgroundKt.b(clipped, cardColor, ripple), 15, 8);
                    // Unlike the other nodes here, this measure policy is obtained without passing
                    // the composer.
                    BoxMeasurePolicyRef boxMeasurePolicy = BoxDefaults.rememberBoxMeasurePolicy(Alignment.Center, false);
                    int compositeHash4 = composer.compoundKeyHash;
                    CompositionLocalMap compositionLocalsScope4 = composer.currentCompositionLocalScope();
                    Modifier materializeModifier4 = ComposedModifier.materializeModifier(buttonModifier, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeUiNode.SetMeasurePolicy, boxMeasurePolicy, composer);
                    Updater.set(ComposeUiNode.SetResolvedCompositionLocals, compositionLocalsScope4, composer);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeHash4)) {
                        ComposeGroupUtil.updateCompositeKeyHash(compositeHash4, composer, compositeHash4, composeNodeSetter);
                    }
                    Updater.set(ComposeUiNode.SetModifier, materializeModifier4, composer);
                    TextComponent.Text("去提现 ›", null, ButtonStyle.actionColor, TextUnits.sp(13), null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
                    // The first end closes the button box and the second closes the top row;
                    // dropping either would nest the divider inside them.
                    composer.end(true);
                    composer.end(true);
                    // Spacer, divider and spacer separate the headline row from the three-column
                    // summary; the divider uses the divider colour at 70 percent alpha and 0.5
                    // thickness.
                    Spacer.place(SizeKt.f(ModifierCompanion.instance, 14), composer);
                    DividerComponent.Divider(null, 0.5f, ButtonStyle.withAlpha(AppColors.dividerColor, 0.7f), composer, 48, 1);
                    Spacer.place(SizeKt.f(ModifierCompanion.instance, 12), composer);
                    Modifier fullWidth3 = SizeKt.fillMaxWidth(ModifierCompanion.instance, 1.0f);
                    // Bottom-aligned full-width row whose three columns each get weight 1, so they
                    // split the width equally; for example, 300 dp gives each 100 dp.
                    RowMeasurePolicy rowMeasurePolicy2 = BoxLayouts.rowMeasurePolicy(horizontalArrangement, Alignment.Bottom, composer, 6);
                    int compositeHash5 = composer.compoundKeyHash;
                    CompositionLocalMap compositionLocalsScope5 = composer.currentCompositionLocalScope();
                    Modifier materializeModifier5 = ComposedModifier.materializeModifier(fullWidth3, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeUiNode.SetMeasurePolicy, rowMeasurePolicy2, composer);
                    Updater.set(ComposeUiNode.SetResolvedCompositionLocals, compositionLocalsScope5, composer);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeHash5)) {
                        ComposeGroupUtil.updateCompositeKeyHash(compositeHash5, composer, compositeHash5, composeNodeSetter);
                    }
                    Updater.set(ComposeUiNode.SetModifier, materializeModifier5, composer);
                    // Left column: pending amount, start-aligned.
                    Modifier weighted = BoxScope.weight(1.0f);
                    MeasurePolicy columnPolicy3 = BoxMeasure.columnMeasurePolicy(arrangement, startAlignment, composer, 0);
                    int compositeHash6 = composer.compoundKeyHash;
                    CompositionLocalMap compositionLocalsScope6 = composer.currentCompositionLocalScope();
                    Modifier materializeModifier6 = ComposedModifier.materializeModifier(weighted, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeUiNode.SetMeasurePolicy, columnPolicy3, composer);
                    Updater.set(ComposeUiNode.SetResolvedCompositionLocals, compositionLocalsScope6, composer);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeHash6)) {
                        ComposeGroupUtil.updateCompositeKeyHash(compositeHash6, composer, compositeHash6, composeNodeSetter);
                    }
                    Updater.set(ComposeUiNode.SetModifier, materializeModifier6, composer);
                    long sp2 = TextUnits.sp(11);
                    long captionColor = AppColors.pendingColor;
                    // All three caption labels share captionColor at 11 sp; only the figure
                    // colours differ.
                    TextComponent.Text("待结算返现", null, captionColor, sp2, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    Spacer.place(SizeKt.f(ModifierCompanion.instance, 2), composer);
                    // Read once and reused for the pending, entered and withdrawn figures, so
                    // these three columns draw from one snapshot of the wallet.
                    RebateWallet rebateWallet2 = this.uiState.wallet;
                    String formatCents2;
                    // pendingCents is passed to formatCents directly, so only a missing wallet or
                    // a null formatted result gives ¥0.00.
                    if (rebateWallet2 == null || (formatCents2 = TextUnits.formatCents(rebateWallet2.pendingCents)) == null) {
                        formatCents2 = "¥0.00";
                    }
                    TextComponent.Text(formatCents2, null, amountColor, TextUnits.sp(14), null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                    // Closes the left column before the middle one opens, so each column is a
                    // direct child of the bottom row.
                    composer.end(true);
                    // Middle column, centred horizontally.
                    Modifier weighted2 = BoxScope.weight(1.0f);
                    MeasurePolicy columnPolicy4 = BoxMeasure.columnMeasurePolicy(arrangement, Alignment.CenterHorizontally, composer, 48);
                    int compositeHash7 = composer.compoundKeyHash;
                    CompositionLocalMap compositionLocalsScope7 = composer.currentCompositionLocalScope();
                    Modifier materializeModifier7 = ComposedModifier.materializeModifier(weighted2, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeUiNode.SetMeasurePolicy, columnPolicy4, composer);
                    Updater.set(ComposeUiNode.SetResolvedCompositionLocals, compositionLocalsScope7, composer);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeHash7)) {
                        ComposeGroupUtil.updateCompositeKeyHash(compositeHash7, composer, compositeHash7, composeNodeSetter);
                    }
                    Updater.set(ComposeUiNode.SetModifier, materializeModifier7, composer);
                    TextComponent.Text("累计已入账", null, captionColor, TextUnits.sp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    Spacer.place(SizeKt.f(ModifierCompanion.instance, 2), composer);
                    String formatCents3;
                    // enteredCents is also passed directly, with the same wallet-or-null-result
                    // fallback.
                    if (rebateWallet2 == null || (formatCents3 = TextUnits.formatCents(rebateWallet2.enteredCents)) == null) {
                        formatCents3 = "¥0.00";
                    }
                    TextComponent.Text(formatCents3, null, AppColors.accentColor, TextUnits.sp(14), null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                    composer.end(true);
                    // Right column, end-aligned; it is the last node opened in this branch.
                    Modifier weighted3 = BoxScope.weight(1.0f);
                    MeasurePolicy columnPolicy5 = BoxMeasure.columnMeasurePolicy(arrangement, Alignment.End, composer, 48);
                    int compositeHash8 = composer.compoundKeyHash;
                    CompositionLocalMap compositionLocalsScope8 = composer.currentCompositionLocalScope();
                    Modifier materializeModifier8 = ComposedModifier.materializeModifier(weighted3, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeUiNode.SetMeasurePolicy, columnPolicy5, composer);
                    Updater.set(ComposeUiNode.SetResolvedCompositionLocals, compositionLocalsScope8, composer);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeHash8)) {
                        ComposeGroupUtil.updateCompositeKeyHash(compositeHash8, composer, compositeHash8, composeNodeSetter);
                    }
                    Updater.set(ComposeUiNode.SetModifier, materializeModifier8, composer);
                    TextComponent.Text("累计已提现", null, captionColor, TextUnits.sp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    Spacer.place(SizeKt.f(ModifierCompanion.instance, 2), composer);
                    Number totalWithdrawn;
                    String formatCents4;
                    // Same fallback chain as the headline figure: a missing wallet, a null
                    // withdrawnCents or a null formatted text each give ¥0.00.
                    if (rebateWallet2 == null || (totalWithdrawn = rebateWallet2.withdrawnCents) == null
                            || (formatCents4 = TextUnits.formatCents(totalWithdrawn.intValue())) == null) {
                        formatCents4 = "¥0.00";
                    }
                    TextComponent.Text(formatCents4, null, amountColor, TextUnits.sp(14), null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                    // At this point the right column, the bottom row and the outer column are
                    // still open, one for each true argument.
                    ComposerEffects.endNodes(composer, true, true, true);
                    break;
                }
            case 1:
                // Favorites card: a full-width row whose first child is a start-aligned column
                // with the title and count, followed by an icon.
                ColumnScope columnScope2 = (ColumnScope) scope;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(columnScope2, "$this$YjCardGroup");
                // Inverse of the wallet skip test: the row is emitted unless the flags masked with
                // 17 equal 16 and the composer is skipping.
                if ((intValue2 & 17) != 16 || !composer2.isSkipping()) {
                    Modifier rowPadding = PaddingKt.j(SizeKt.fillMaxWidth(ModifierCompanion.instance, 1.0f), 15, 14);
                    RowMeasurePolicy rowMeasurePolicy3 = BoxLayouts.rowMeasurePolicy(Arrangements.Start, Alignment.CenterVertically, composer2, 54);
                    int compositeHash9 = composer2.compoundKeyHash;
                    CompositionLocalMap compositionLocalsScope9 = composer2.currentCompositionLocalScope();
                    Modifier materializeModifier9 = ComposedModifier.materializeModifier(rowPadding, composer2);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(ComposeUiNode.Constructor);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(ComposeUiNode.SetMeasurePolicy, rowMeasurePolicy3, composer2);
                    Updater.set(ComposeUiNode.SetResolvedCompositionLocals, compositionLocalsScope9, composer2);
                    // Kept in a local and reused for both key-hash updates in this branch.
                    ComposeNodeSetter composeNodeSetter2 = ComposeUiNode.SetCompositeKeyHash;
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), compositeHash9)) {
                        ComposeGroupUtil.updateCompositeKeyHash(compositeHash9, composer2, compositeHash9, composeNodeSetter2);
                    }
                    Updater.set(ComposeUiNode.SetModifier, materializeModifier9, composer2);
                    MeasurePolicy columnPolicy6 = BoxMeasure.columnMeasurePolicy(Arrangements.Top, Alignment.Start, composer2, 0);
                    int compositeHash10 = composer2.compoundKeyHash;
                    CompositionLocalMap compositionLocalsScope10 = composer2.currentCompositionLocalScope();
                    Modifier materializeModifier10 = ComposedModifier.materializeModifier(ModifierCompanion.instance, composer2);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(ComposeUiNode.Constructor);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(ComposeUiNode.SetMeasurePolicy, columnPolicy6, composer2);
                    Updater.set(ComposeUiNode.SetResolvedCompositionLocals, compositionLocalsScope10, composer2);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), compositeHash10)) {
                        ComposeGroupUtil.updateCompositeKeyHash(compositeHash10, composer2, compositeHash10, composeNodeSetter2);
                    }
                    Updater.set(ComposeUiNode.SetModifier, materializeModifier10, composer2);
                    TextComponent.Text("我的收藏", null, AppColors.secondaryColor, TextUnits.sp(14), null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199686, 0, 131026);
                    Spacer.place(SizeKt.f(ModifierCompanion.instance, 3), composer2);
                    // The count is the list size followed by a measure word; for example, 3
                    // favorites show as 3 件 and an empty list as 0 件.
                    TextComponent.Text(this.uiState.favorites.size() + " 件", null, AppColors.titleColor, TextUnits.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
                    // Closes the text column before the icon, so the icon sits to its right inside
                    // the row; the second end(true) below closes the row itself.
                    composer2.end(true);
                    IconComponent.Icon(FavoriteIcons.getFavoriteBorderIcon(), null, SizeKt.l(ModifierCompanion.instance, 20), AppColors.titleColor, composer2, 432, 0);
                    composer2.end(true);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            default:
                // History card: same structure as the favorites card, differing only in the title,
                // the list that is counted and the icon; any kind other than 0 or 1 lands here.
                ColumnScope columnScope3 = (ColumnScope) scope;
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(columnScope3, "$this$YjCardGroup");
                if ((intValue3 & 17) != 16 || !composer3.isSkipping()) {
                    Modifier rowPadding2 = PaddingKt.j(SizeKt.fillMaxWidth(ModifierCompanion.instance, 1.0f), 15, 14);
                    RowMeasurePolicy rowMeasurePolicy4 = BoxLayouts.rowMeasurePolicy(Arrangements.Start, Alignment.CenterVertically, composer3, 54);
                    int compositeHash11 = composer3.compoundKeyHash;
                    CompositionLocalMap compositionLocalsScope11 = composer3.currentCompositionLocalScope();
                    Modifier materializeModifier11 = ComposedModifier.materializeModifier(rowPadding2, composer3);
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(ComposeUiNode.Constructor);
                    } else {
                        composer3.useNode();
                    }
                    Updater.set(ComposeUiNode.SetMeasurePolicy, rowMeasurePolicy4, composer3);
                    Updater.set(ComposeUiNode.SetResolvedCompositionLocals, compositionLocalsScope11, composer3);
                    ComposeNodeSetter composeNodeSetter3 = ComposeUiNode.SetCompositeKeyHash;
                    if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), compositeHash11)) {
                        ComposeGroupUtil.updateCompositeKeyHash(compositeHash11, composer3, compositeHash11, composeNodeSetter3);
                    }
                    Updater.set(ComposeUiNode.SetModifier, materializeModifier11, composer3);
                    MeasurePolicy columnPolicy7 = BoxMeasure.columnMeasurePolicy(Arrangements.Top, Alignment.Start, composer3, 0);
                    int compositeHash12 = composer3.compoundKeyHash;
                    CompositionLocalMap compositionLocalsScope12 = composer3.currentCompositionLocalScope();
                    Modifier materializeModifier12 = ComposedModifier.materializeModifier(ModifierCompanion.instance, composer3);
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(ComposeUiNode.Constructor);
                    } else {
                        composer3.useNode();
                    }
                    Updater.set(ComposeUiNode.SetMeasurePolicy, columnPolicy7, composer3);
                    Updater.set(ComposeUiNode.SetResolvedCompositionLocals, compositionLocalsScope12, composer3);
                    if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), compositeHash12)) {
                        ComposeGroupUtil.updateCompositeKeyHash(compositeHash12, composer3, compositeHash12, composeNodeSetter3);
                    }
                    Updater.set(ComposeUiNode.SetModifier, materializeModifier12, composer3);
                    TextComponent.Text("浏览足迹", null, AppColors.secondaryColor, TextUnits.sp(14), null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 199686, 0, 131026);
                    Spacer.place(SizeKt.f(ModifierCompanion.instance, 3), composer3);
                    // Counts uiState.history; for example, 12 entries show as 12 条.
                    TextComponent.Text(this.uiState.history.size() + " 条", null, AppColors.titleColor, TextUnits.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3072, 0, 131058);
                    composer3.end(true);
                    IconComponent.Icon(AppUtils.getHistoryIcon(), null, SizeKt.l(ModifierCompanion.instance, 20), AppColors.titleColor, composer3, 432, 0);
                    // Closes the row; after this no node from this branch remains open.
                    composer3.end(true);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
        }
        // Every branch, including the skipped ones, breaks out to this single Unit return.
        return Unit.INSTANCE;
    }
}
