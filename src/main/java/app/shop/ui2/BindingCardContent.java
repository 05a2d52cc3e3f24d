/*
 * Renders one of three card bodies inside a column scope, chosen by the variant field each time
 * invoke runs. Variants 0 and 1 build a padded column holding a header row, a description, and
 * then either an action row or a single primary button, depending on bound. The default branch
 * draws two settings rows instead. Every layout node follows the same Composer sequence: start a
 * reusable node, create or reuse it, set measure policy, composition locals, key hash and
 * modifier, and close it with end(true). Click handlers are remembered per listener, and per
 * context where used, so recomposition keeps the same handler objects until those inputs change.
 */
package app.shop.ui2;

import android.content.Context;
import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import app.login.flow.Alignment;
import app.login.flow.AlignmentVertical;
import app.login.flow.ComposedModifier;
import app.login.flow.Modifier;
import app.login.flow.ModifierCompanion;
import app.shop.compose.ShopUiHelpers;
import composeutil.ComposeGroupUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import functions.Function3;
import graphics.Colors;
import graphics.SolidColorBrush;
import icons.IconCache;
import jvm.Intrinsics;
import layout.Arrangement;
import layout.ColumnLayouts;
import layout.ColumnMeasurePolicy;
import layout.ColumnScope;
import layout.LayoutWeight;
import layout.RowLayouts;
import layout.RowMeasurePolicy;
import layout.Spacer;
import material.TextComponent;
import node.ComposeNodeFactory;
import node.ComposeSetter;
import node.ComposeUiCompanion;
import path.PathBuilder;
import runtime.Composer;
import runtime.ComposerConstants;
import runtime.CompositionLocalMap;
import runtime.EmptyMarker;
import runtime.Updater;
import text.FontWeight;
import theme.AppColors;
import units.TextUnits;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.VectorDefaults;

/**
 * Card group content: variant 0 is the Taobao binding card, 1 the Pinduoduo binding card,
 * 2 the binding and settings rows.
 */
public final class BindingCardContent implements Function3 {
    /**
     * Selects the branch in invoke: 0 and 1 draw the two brand cards, and any other value falls
     * into the default branch that draws settings rows.
     */
    public final int variant;
    /**
     * Holds a Context for variants 0 and 1 and an AppUiState for the default branch. invoke casts
     * it without a check, so its runtime type has to match the variant or the cast throws
     * ClassCastException.
     */
    public final Object extra;
    /**
     * In variants 0 and 1 this picks the status text and colour and chooses between the action row
     * and the single bind button. In the default branch it only matters once the user is logged
     * in.
     */
    public final boolean bound;
    /**
     * Captured by every click handler built in invoke. When composer.changed reports a different
     * listener, each remembered handler is rebuilt around the new one.
     */
    public final MainViewModel listener;

    /**
     * Always sets variant 2, so extra holds the AppUiState that the default branch casts and
     * queries.
     */
    public BindingCardContent(AppUiState appState, boolean bound, MainViewModel listener) {
        variant = 2;
        extra = appState;
        this.bound = bound;
        this.listener = listener;
    }

    /**
     * Used for the brand cards, with extra holding the Context. Only variants 0 and 1 read extra
     * as a Context; the default branch reads it as AppUiState, so a variant outside 0 and 1 here
     * would hit that cast with a Context.
     */
    public BindingCardContent(boolean bound, MainViewModel listener, Context context, int variant) {
        this.variant = variant;
        this.bound = bound;
        this.listener = listener;
        extra = context;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // EMPTY is what rememberedValue returns for a slot that has never stored anything. Each
        // remember block below compares against it to detect the first composition.
        EmptyMarker empty = ComposerConstants.EMPTY;
        MainViewModel listener = this.listener;
        boolean bound = this.bound;
        Object extra = this.extra;
        // All three branches share one contract: cast the arguments, run the skip test, emit nodes
        // with balanced start and end calls, and return Unit.
        switch (this.variant) {
            case 0:
                {
                    ColumnScope scope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$YjCardGroup");
                    // Skips only when bit 0x10 of changed is set, bit 0x01 is clear, and the
                    // composer allows skipping. For example, changed = 16 gives 16 & 17 = 16 and
                    // may skip, while 17 or 0 give 17 or 0 and always rebuild the body.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Card body column
                        Modifier padded = androidx.compose.foundation.layout.a_2.i(modifier, 16);
                        ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangement.top,
                                Alignment.start, composer, 0);
                        int columnHash = composer.compoundKeyHash;
                        CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
                        // The modifier is materialized against the composer at this position,
                        // before the node starts, so any composed elements resolve in this call's
                        // context.
                        Modifier columnModifier = ComposedModifier.materialize(padded, composer);
                        ComposeNodeFactory constructor = ComposeUiCompanion.constructor;
                        composer.startReusableNode();
                        // The node is created only on the first insertion. On recomposition, the
                        // node already at this slot is reused and the setters below are applied to
                        // it.
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeSetter setMeasurePolicy = ComposeUiCompanion.setMeasurePolicy;
                        Updater.set(setMeasurePolicy, columnPolicy, composer);
                        ComposeSetter setLocals = ComposeUiCompanion.setResolvedCompositionLocals;
                        Updater.set(setLocals, columnLocals, composer);
                        ComposeSetter setCompositeKeyHash = ComposeUiCompanion.setCompositeKeyHash;
                        // The key hash is written only when inserting or when the remembered value
                        // differs from the current hash, so an unchanged position does not repeat
                        // the setter.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                            ComposeGroupUtil.applyCompositeKeyHash(columnHash, composer, columnHash, setCompositeKeyHash);
                        }
                        ComposeSetter setModifier = ComposeUiCompanion.setModifier;
                        Updater.set(setModifier, columnModifier, composer);
                        // Header row: brand badge, title and binding status
                        AlignmentVertical centerVertically = Alignment.centerVertically;
                        float gap = 8;
                        // Children are spaced by the same gap of 8 that is used again after the
                        // row, and they are centred vertically.
                        RowMeasurePolicy headerPolicy = RowLayouts.rowMeasurePolicy(Arrangement.spacedBy(gap),
                                centerVertically, composer, 54);
                        int headerHash = composer.compoundKeyHash;
                        CompositionLocalMap headerLocals = composer.currentCompositionLocalMap();
                        Modifier headerModifier = ComposedModifier.materialize(modifier, composer);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setMeasurePolicy, headerPolicy, composer);
                        Updater.set(setLocals, headerLocals, composer);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), headerHash)) {
                            ComposeGroupUtil.applyCompositeKeyHash(headerHash, composer, headerHash, setCompositeKeyHash);
                        }
                        Updater.set(setModifier, headerModifier, composer);
                        // The badge is drawn at size 26 with this card's brand colour, before the
                        // title, so it sits at the row's start.
                        ShopUiHelpers.brandBadge("\u6dd8", AppColors.taobaoBrand, 26, composer, 390);
                        long titleSize = TextUnits.sp(15.5);
                        FontWeight titleWeight = FontWeight.semiBold;
                        TextComponent.text("\u6dd8\u5b9d / \u5929\u732b\u8d26\u53f7", null, AppColors.textPrimary, titleSize,
                                null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686,
                                0, 131026);
                        // The weight(1.0F) spacer takes all leftover row width, which pushes the
                        // status text to the row's end.
                        Spacer.spacer(LayoutWeight.weight(1.0F), composer);
                        // The status string and its colour both follow bound: success colour when
                        // bound, secondary text colour otherwise.
                        String status = bound ? "\u5df2\u7ed1\u5b9a" : "\u672a\u7ed1\u5b9a";
                        long statusSize = TextUnits.sp(12.5);
                        FontWeight statusWeight = FontWeight.medium;
                        TextComponent.text(status, null, bound ? AppColors.success : AppColors.textSecondary, statusSize,
                                null, statusWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680,
                                0, 131026);
                        // Closes the header row node. Without it, the spacers and description
                        // below would be emitted as row children instead of column children.
                        composer.end(true);
                        Spacer.spacer(androidx.compose.foundation.layout.c_2.f(modifier, gap), composer);
                        long descriptionSize = TextUnits.sp(12.5);
                        // The description passes spOf(18) as an extra text unit alongside its 12.5
                        // sp size. The header texts pass 0L in that position.
                        TextComponent.text("\u901a\u8fc7\u6dd8\u5b9d\u5b98\u65b9\u6388\u6743\u5efa\u7acb\u8fd4\u73b0\u5f52\u56e0\u5173\u7cfb\uff0c\u81ea\u52a8\u8ffd\u8e2a\u81ea\u8d2d\u8ba2\u5355\u3002",
                                null, AppColors.textSecondary, descriptionSize, null, null, null, 0L, null, null,
                                TextUnits.spOf(18), 0, false, 0, 0, null, null, composer, 3078, 6, 130034);
                        Spacer.spacer(androidx.compose.foundation.layout.c_2.f(modifier, 14), composer);
                        // extra is cast here because only the click handlers below need the
                        // Context. A non-Context extra fails at this line.
                        Context context = (Context) extra;
                        if (bound) {
                            // Bound: rebind and unbind actions side by side
                            composer.startReplaceGroup(-1845203242);
                            RowMeasurePolicy actionsPolicy = RowLayouts.rowMeasurePolicy(Arrangement.spacedBy(10),
                                    Alignment.top, composer, 6);
                            int actionsHash = composer.compoundKeyHash;
                            CompositionLocalMap actionsLocals = composer.currentCompositionLocalMap();
                            Modifier actionsModifier = ComposedModifier.materialize(modifier, composer);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(setMeasurePolicy, actionsPolicy, composer);
                            Updater.set(setLocals, actionsLocals, composer);
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), actionsHash)) {
                                ComposeGroupUtil.applyCompositeKeyHash(actionsHash, composer, actionsHash,
                                        setCompositeKeyHash);
                            }
                            Updater.set(setModifier, actionsModifier, composer);
                            composer.startReplaceGroup(-1160801802);
                            // The non-short-circuit | runs both changed calls on every pass. Each
                            // call consumes its own slot, so skipping one would shift the slots
                            // read after it.
                            boolean rebindChanged = composer.changed(listener) | composer.changed(context);
                            Object rebindHandler = composer.rememberedValue();
                            // The handler is rebuilt when either input changed or the slot is
                            // still EMPTY. Otherwise the stored instance is reused, so the button
                            // receives the same handler across recompositions.
                            if (rebindChanged || rebindHandler == empty) {
                                // Code 1 is passed here. The other ViewModelClickAction sites in
                                // this class pass 2, 3 and 4, so each site keeps a distinct code.
                                rebindHandler = new ViewModelClickAction(listener, context, 1);
                                composer.updateRememberedValue(rebindHandler);
                            }
                            Function0 onRebind = (Function0) rebindHandler;
                            // Closes the small replace group that wraps only the remember block,
                            // keeping its slot separate from the button's.
                            composer.end(false);
                            // Both buttons in this row use weight(1.0F), so they split the row
                            // width evenly. The spacedBy(10) gap is kept between them.
                            ShopUiHelpers.outlinedButton("\u6362\u7ed1\u8d26\u53f7", onRebind, LayoutWeight.weight(1.0F), 0L,
                                    0L, composer, 6, 24);
                            long danger = AppColors.danger;
                            // The border value is the danger colour at 0.45 alpha. It is passed
                            // before the full danger colour in the two colour slots where the
                            // rebind button passes 0L and 0L.
                            long dangerBorder = Colors.withAlpha(danger, 0.45F);
                            Modifier unbindModifier = LayoutWeight.weight(1.0F);
                            composer.startReplaceGroup(-1160795351);
                            // This handler captures only the listener, so only the listener's
                            // change is checked. A new Context alone leaves it in place.
                            boolean unbindChanged = composer.changed(listener);
                            Object unbindHandler = composer.rememberedValue();
                            if (unbindChanged || unbindHandler == empty) {
                                unbindHandler = new ShopActionCallback(listener, 11);
                                composer.updateRememberedValue(unbindHandler);
                            }
                            Function0 onUnbind = (Function0) unbindHandler;
                            composer.end(false);
                            ShopUiHelpers.outlinedButton("\u89e3\u9664\u7ed1\u5b9a", onUnbind, unbindModifier, dangerBorder,
                                    danger, composer, 6, 0);
                            // The first end(true) closes the action row node. The following
                            // end(false) closes the bound-branch replace group, matching the order
                            // in which they were opened.
                            composer.end(true);
                            composer.end(false);
                        } else {
                            // Not bound: single bind action
                            composer.startReplaceGroup(-1844555125);
                            // A nested replace group isolates the remember slot inside the unbound
                            // branch's own group.
                            composer.startReplaceGroup(1325973623);
                            boolean bindChanged = composer.changed(listener) | composer.changed(context);
                            Object bindHandler = composer.rememberedValue();
                            if (bindChanged || bindHandler == empty) {
                                bindHandler = new ViewModelClickAction(listener, context, 2);
                                composer.updateRememberedValue(bindHandler);
                            }
                            Function0 onBind = (Function0) bindHandler;
                            composer.end(false);
                            // The single bind button gets a modifier from c_2.d with 1.0F, instead
                            // of the weighted modifiers used in the two-button row.
                            ShopUiHelpers.primaryButton("\u524d\u5f80\u6dd8\u5b9d\u7ed1\u5b9a", onBind,
                                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), false, false, composer, 390,
                                    24);
                            composer.end(false);
                        }
                        // Closes the card column node started at the top of this branch. Both
                        // bound paths must stay balanced before reaching it.
                        composer.end(true);
                    }
                    return unit;
                }
            case 1:
                {
                    // This branch repeats variant 0's column, header and description structure,
                    // with its own badge, texts, group keys and handler codes.
                    ColumnScope scope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$YjCardGroup");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Card body column
                        Modifier padded = androidx.compose.foundation.layout.a_2.i(modifier, 16);
                        ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangement.top,
                                Alignment.start, composer, 0);
                        int columnHash = composer.compoundKeyHash;
                        CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifier.materialize(padded, composer);
                        ComposeNodeFactory constructor = ComposeUiCompanion.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeSetter setMeasurePolicy = ComposeUiCompanion.setMeasurePolicy;
                        Updater.set(setMeasurePolicy, columnPolicy, composer);
                        ComposeSetter setLocals = ComposeUiCompanion.setResolvedCompositionLocals;
                        Updater.set(setLocals, columnLocals, composer);
                        ComposeSetter setCompositeKeyHash = ComposeUiCompanion.setCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                            ComposeGroupUtil.applyCompositeKeyHash(columnHash, composer, columnHash, setCompositeKeyHash);
                        }
                        ComposeSetter setModifier = ComposeUiCompanion.setModifier;
                        Updater.set(setModifier, columnModifier, composer);
                        // Header row: brand badge, title and binding status
                        AlignmentVertical centerVertically = Alignment.centerVertically;
                        float gap = 8;
                        RowMeasurePolicy headerPolicy = RowLayouts.rowMeasurePolicy(Arrangement.spacedBy(gap),
                                centerVertically, composer, 54);
                        int headerHash = composer.compoundKeyHash;
                        CompositionLocalMap headerLocals = composer.currentCompositionLocalMap();
                        Modifier headerModifier = ComposedModifier.materialize(modifier, composer);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setMeasurePolicy, headerPolicy, composer);
                        Updater.set(setLocals, headerLocals, composer);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), headerHash)) {
                            ComposeGroupUtil.applyCompositeKeyHash(headerHash, composer, headerHash, setCompositeKeyHash);
                        }
                        Updater.set(setModifier, headerModifier, composer);
                        ShopUiHelpers.brandBadge("\u62fc", AppColors.pinduoduoBrand, 26, composer, 390);
                        long titleSize = TextUnits.sp(15.5);
                        FontWeight titleWeight = FontWeight.semiBold;
                        TextComponent.text("\u62fc\u591a\u591a\u8d26\u53f7", null, AppColors.textPrimary, titleSize, null,
                                titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0,
                                131026);
                        Spacer.spacer(LayoutWeight.weight(1.0F), composer);
                        String status = bound ? "\u5df2\u7ed1\u5b9a" : "\u672a\u7ed1\u5b9a";
                        long statusSize = TextUnits.sp(12.5);
                        FontWeight statusWeight = FontWeight.medium;
                        TextComponent.text(status, null, bound ? AppColors.success : AppColors.textSecondary, statusSize,
                                null, statusWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680,
                                0, 131026);
                        composer.end(true);
                        Spacer.spacer(androidx.compose.foundation.layout.c_2.f(modifier, gap), composer);
                        long descriptionSize = TextUnits.sp(12.5);
                        TextComponent.text("\u5b8c\u6210\u62fc\u591a\u591a\u5b98\u65b9\u5907\u6848\u6388\u6743\u540e\uff0c\u4e0b\u5355\u5373\u53ef\u81ea\u52a8\u8ddf\u5355\u8ba1\u7b97\u8fd4\u73b0\u3002",
                                null, AppColors.textSecondary, descriptionSize, null, null, null, 0L, null, null,
                                TextUnits.spOf(18), 0, false, 0, 0, null, null, composer, 3078, 6, 130034);
                        Spacer.spacer(androidx.compose.foundation.layout.c_2.f(modifier, 14), composer);
                        Context context = (Context) extra;
                        if (bound) {
                            // Bound: rebind and refresh actions, followed by a hint
                            composer.startReplaceGroup(-1843140781);
                            RowMeasurePolicy actionsPolicy = RowLayouts.rowMeasurePolicy(Arrangement.spacedBy(10),
                                    Alignment.top, composer, 6);
                            int actionsHash = composer.compoundKeyHash;
                            CompositionLocalMap actionsLocals = composer.currentCompositionLocalMap();
                            Modifier actionsModifier = ComposedModifier.materialize(modifier, composer);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(setMeasurePolicy, actionsPolicy, composer);
                            Updater.set(setLocals, actionsLocals, composer);
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), actionsHash)) {
                                ComposeGroupUtil.applyCompositeKeyHash(actionsHash, composer, actionsHash,
                                        setCompositeKeyHash);
                            }
                            Updater.set(setModifier, actionsModifier, composer);
                            composer.startReplaceGroup(-1160733463);
                            // As in variant 0, both changed calls always run. The handler is
                            // rebuilt on a new listener, a new context or an EMPTY slot.
                            boolean rebindChanged = composer.changed(listener) | composer.changed(context);
                            Object rebindHandler = composer.rememberedValue();
                            if (rebindChanged || rebindHandler == empty) {
                                // Code 3 distinguishes this rebind handler from the one built in
                                // variant 0, which uses code 1.
                                rebindHandler = new ViewModelClickAction(listener, context, 3);
                                composer.updateRememberedValue(rebindHandler);
                            }
                            Function0 onRebind = (Function0) rebindHandler;
                            composer.end(false);
                            ShopUiHelpers.outlinedButton("\u6362\u7ed1\u8d26\u53f7", onRebind, LayoutWeight.weight(1.0F), 0L,
                                    0L, composer, 6, 24);
                            composer.startReplaceGroup(-1160724471);
                            // The refresh handler needs only the listener and carries code 12,
                            // distinct from the unbind code 11 used in variant 0.
                            boolean refreshChanged = composer.changed(listener);
                            Object refreshHandler = composer.rememberedValue();
                            if (refreshChanged || refreshHandler == empty) {
                                refreshHandler = new ShopActionCallback(listener, 12);
                                composer.updateRememberedValue(refreshHandler);
                            }
                            Function0 onRefresh = (Function0) refreshHandler;
                            composer.end(false);
                            ShopUiHelpers.outlinedButton("\u5237\u65b0\u72b6\u6001", onRefresh, LayoutWeight.weight(1.0F), 0L,
                                    0L, composer, 6, 24);
                            // Closes the action row before the spacer and hint, so the hint lies
                            // below the buttons in the column, not beside them.
                            composer.end(true);
                            Spacer.spacer(androidx.compose.foundation.layout.c_2.f(modifier, 6), composer);
                            long hintSize = TextUnits.sp(11.5);
                            // The hint uses the tertiary text colour at 11.5 sp, the smallest text
                            // in this card. It passes 0L for the extra text unit, unlike the
                            // description.
                            TextComponent.text("\u6362\u7ed1\u4f1a\u4fdd\u7559\u5386\u53f2\u5728\u9014\u8ba2\u5355\u5f52\u5c5e\uff0c\u65b0\u8ba2\u5355\u6309\u65b0\u62fc\u591a\u591a\u8d26\u53f7\u5f52\u56e0\u3002",
                                    null, AppColors.textTertiary, hintSize, null, null, null, 0L, null, null, 0L, 0, false,
                                    0, 0, null, null, composer, 3078, 0, 131058);
                            // Closes the bound replace group after the hint, so the spacer and
                            // hint disappear together when bound becomes false.
                            composer.end(false);
                        } else {
                            // Not bound: single bind action
                            composer.startReplaceGroup(-1842213075);
                            composer.startReplaceGroup(1326049204);
                            boolean bindChanged = composer.changed(listener) | composer.changed(context);
                            Object bindHandler = composer.rememberedValue();
                            if (bindChanged || bindHandler == empty) {
                                // Code 4 marks the unbound bind handler of this card. Variant 0's
                                // bind handler uses code 2.
                                bindHandler = new ViewModelClickAction(listener, context, 4);
                                composer.updateRememberedValue(bindHandler);
                            }
                            Function0 onBind = (Function0) bindHandler;
                            composer.end(false);
                            ShopUiHelpers.primaryButton("\u524d\u5f80\u62fc\u591a\u591a\u7ed1\u5b9a", onBind,
                                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), false, false, composer, 390,
                                    24);
                            composer.end(false);
                        }
                        // Closes the card column node, balancing the startReusableNode at the top
                        // of this branch.
                        composer.end(true);
                    }
                    return unit;
                }
            default:
                {
                    ColumnScope scope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$YjCardGroup");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Verified-user icon, built once and cached
                        ImageVector icon = IconCache.cached;
                        if (icon == null) {
                            // The path coordinates below all lie between 0 and 24, matching the
                            // four 24 values given to the builder.
                            ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.VerifiedUser", 24.0F, 24.0F,
                                    24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFillType = VectorDefaults.defaultFillType;
                            SolidColorBrush fill = new SolidColorBrush(Colors.black);
                            PathBuilder pathBuilder = new PathBuilder(2);
                            // The first subpath starts at (11.19, 1.36), mixes absolute and
                            // relative segments, and is closed back to its start.
                            pathBuilder.moveTo(11.19F, 1.36F);
                            pathBuilder.lineToRelative(-7.0F, 3.11F);
                            pathBuilder.curveTo(3.47F, 4.79F, 3.0F, 5.51F, 3.0F, 6.3F);
                            pathBuilder.lineTo(3.0F, 11.0F);
                            pathBuilder.curveToRelative(0.0F, 5.55F, 3.84F, 10.74F, 9.0F, 12.0F);
                            pathBuilder.curveToRelative(5.16F, -1.26F, 9.0F, -6.45F, 9.0F, -12.0F);
                            pathBuilder.lineTo(21.0F, 6.3F);
                            pathBuilder.curveToRelative(0.0F, -0.79F, -0.47F, -1.51F, -1.19F, -1.83F);
                            pathBuilder.lineToRelative(-7.0F, -3.11F);
                            pathBuilder.curveToRelative(-0.51F, -0.23F, -1.11F, -0.23F, -1.62F, 0.0F);
                            pathBuilder.close();
                            // The second subpath begins at (9.29, 16.29) and is closed separately.
                            // Both subpaths end up in the same path node list.
                            pathBuilder.moveTo(9.29F, 16.29F);
                            pathBuilder.lineTo(6.7F, 13.7F);
                            pathBuilder.curveToRelative(-0.39F, -0.39F, -0.39F, -1.02F, 0.0F, -1.41F);
                            pathBuilder.curveToRelative(0.39F, -0.39F, 1.02F, -0.39F, 1.41F, 0.0F);
                            pathBuilder.lineTo(10.0F, 14.17F);
                            pathBuilder.lineToRelative(5.88F, -5.88F);
                            pathBuilder.curveToRelative(0.39F, -0.39F, 1.02F, -0.39F, 1.41F, 0.0F);
                            pathBuilder.curveToRelative(0.39F, 0.39F, 0.39F, 1.02F, 0.0F, 1.41F);
                            pathBuilder.lineToRelative(-6.59F, 6.59F);
                            pathBuilder.curveToRelative(-0.38F, 0.39F, -1.02F, 0.39F, -1.41F, 0.0F);
                            pathBuilder.close();
                            // Both subpaths are added as one path with the solid black brush, so
                            // they share a single fill.
                            ImageVectorBuilder.addPath(builder, pathBuilder.nodes, fill);
                            icon = builder.build();
                            // The cache is written only after build() returns. A failure while
                            // building leaves it null, so the next call tries again.
                            IconCache.cached = icon;
                        }
                        // Login is checked before bound. For example, a logged-out user with bound
                        // true still gets the first string, and bound only chooses between the
                        // other two strings once isLoggedIn() is true.
                        String status = !((AppUiState) extra).isLoggedIn() ? "\u672a\u767b\u5f55"
                                : bound ? "\u6dd8\u5b9d\u5df2\u7ed1" : "\u53bb\u7ed1\u5b9a";
                        composer.startReplaceGroup(1769811594);
                        // Both handlers in this branch depend only on the listener. They carry
                        // codes 27 and 28, distinct from the codes used by the brand cards.
                        boolean bindingChanged = composer.changed(listener);
                        Object bindingHandler = composer.rememberedValue();
                        if (bindingChanged || bindingHandler == empty) {
                            bindingHandler = new ShopActionCallback(listener, 27);
                            composer.updateRememberedValue(bindingHandler);
                        }
                        Function0 onBinding = (Function0) bindingHandler;
                        composer.end(false);
                        // The computed status is passed as the row's trailing text, and the cached
                        // icon is passed as its icon.
                        ShopUiHelpers.settingsRow("\u6dd8\u5b9d / \u62fc\u591a\u591a\u8fd4\u73b0\u7ed1\u5b9a", null, status,
                                icon, 0L, false, false, onBinding, composer, 6, 114);
                        // The settings icon comes from the helper, not from the local cache, so
                        // this branch builds only the first icon itself.
                        ImageVector settingsIcon = ShopUiHelpers.getSettingsIcon();
                        composer.startReplaceGroup(1769819956);
                        boolean settingsChanged = composer.changed(listener);
                        Object settingsHandler = composer.rememberedValue();
                        if (settingsChanged || settingsHandler == empty) {
                            settingsHandler = new ShopActionCallback(listener, 28);
                            composer.updateRememberedValue(settingsHandler);
                        }
                        Function0 onSettings = (Function0) settingsHandler;
                        composer.end(false);
                        // The second row passes null where the first passes status, so it shows no
                        // status text.
                        ShopUiHelpers.settingsRow("\u8bbe\u7f6e\u4e0e\u9690\u79c1", null, null, settingsIcon, 0L, false,
                                false, onSettings, composer, 1572870, 54);
                    }
                    return unit;
                }
        }
    }
}
