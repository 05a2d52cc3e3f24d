/*
 * Renders one of four composable bodies chosen by variant; each is called with a receiver or
 * padding, the Composer and a change-flag int. Variant 0 hosts the main tab area and switches
 * screens on the selected tab of an AppUiState slot. Variant 1 draws a header with a refresh
 * action above a lazy list. Variant 2 draws an account-cancellation notice with a confirm checkbox
 * and a submit button, and any other value draws an empty state for favorites or history. Every
 * layout node is built in the same order: start the node, create or reuse it, set the measure
 * policy, locals, key hash and modifier, emit the children, then close it with endGroup(true).
 */
package app.shop.ui;

import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import app.rebate.ui.AppScreens;
import app.scan.ScanHelpers;
import app.shop.compose.HistoryFavoritesScreen;
import app.shop.compose.ShopUiHelpers;
import app.shop.ui2.HubActionLambda;
import app.shop.ui2.ShopActionCallback;
import app.shop.ui2.ShopLambda;
import app.util.AppUtils;
import layout.PaddingValues;
import layout.Arrangement2;
import layout.ArrangementSpacing;
import layout.BoxDefaults;
import layout.ColumnMeasure;
import layout.ColumnMeasurePolicy;
import layout.ColumnScope;
import layout.RowMeasure;
import layout.RowMeasurePolicy;
import layout.Spacer;
import lazy.LazyItemScope;
import measure.MeasurePolicy;
import node.ComposeNodeSetter;
import node.ComposeSetter;
import node.ComposeUiNode;
import core.Unit;
import material.Checkbox;
import material.CheckboxColors;
import material.Icon;
import material.TextComponent;
import material.ThemeHolder;
import material.ThemeKeys;
import tokens.ThemeTokens;
import runtime.Composer;
import runtime.ComposeSlot;
import runtime.ComposerCompanion;
import runtime.CompositionLocalMap;
import runtime.Updater;
import composeutil.ComposeGroupUtil;
import units.TextUnits;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import functions.Function3;
import checks.Intrinsics;
import app.login.flow.Alignment;
import app.login.flow.ComposedModifier;
import app.login.flow.Modifier;
import app.login.flow.ModifierCompanion;
import app.login.flow.VerticalAlignment;
import theme.AppColors;
import graphics.ColorValues;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import font.FontWeight;

public final class TabPageContent implements Function3 {
    /**
     * Selects the branch of invoke; 0, 1 and 2 have their own bodies, and every other value takes
     * the empty-state body.
     */
    public final int variant;
    /**
     * Observable holder whose value type depends on variant: AppUiState for 0, Boolean for 2 and
     * String for the default branch; in 1 it is only handed to the list lambda. A mismatched type
     * fails with ClassCastException at the cast in invoke.
     */
    public final ComposeSlot state;
    /**
     * Passed to the screens and captured by click handlers; handlers that capture it are rebuilt
     * when a different instance arrives.
     */
    public final MainViewModel viewModel;

    public TabPageContent(MainViewModel mainViewModel, ComposeSlot composeSlot, int variant) {
        this.variant = variant;
        this.viewModel = mainViewModel;
        this.state = composeSlot;
    }

    /**
     * Arguments arrive untyped: the first is cast per branch, the second is the Composer and the
     * third holds the change flags. Each branch returns Unit. It either emits its tree or, when
     * the flags and the composer allow, skips to the group end so that the nodes emitted earlier
     * stay in place.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Throws on a null padding before anything is emitted.
                Intrinsics.checkNotNullParameter(paddingValues, "innerPadding");
                // When bits 2 and 4 are both clear, the caller left open whether the padding
                // changed, so the composer is asked: 4 means changed and 2 means the same.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(paddingValues) ? 4 : 2;
                }
                // The body is skipped only when the masked flags equal 18 and the composer is
                // skipping. For example, flags 18 skip, while flags 20 (padding changed) or a
                // composer that is not skipping recompose the body.
                if ((intValue & 19) != 18 || !composer.getSkipping()) {
                    // Only the bottom of the inner padding is used, taken from getBottom(); the
                    // other three sides are passed as 0.
                    Modifier padded = PaddingKt.m(SizeKt.c, 0.0f, 0.0f, 0.0f, paddingValues.getBottom(), 7);
                    MeasurePolicy boxPolicy = BoxDefaults.boxMeasurePolicy(Alignment.topStart, false);
                    int keyHash = composer.compoundKeyHash;
                    CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
                    // Composed modifiers are resolved against this composer before the node is
                    // created or reused.
                    Modifier materialized = ComposedModifier.materialize(padded, composer);
                    ComposeSetter composeSetter = ComposeUiNode.constructor;
                    composer.startNode();
                    // On first composition a new layout node is created; on recomposition the node
                    // already at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(composeSetter);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeUiNode.setMeasurePolicy, boxPolicy, composer);
                    Updater.set(ComposeUiNode.setCompositionLocalMap, currentCompositionLocalMap, composer);
                    ComposeNodeSetter composeNodeSetter = ComposeUiNode.setCompositeKeyHash;
                    // The key hash is written only when the node is new or the remembered hash
                    // differs, so an unchanged hash costs no update.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        ComposeGroupUtil.updateCompositeKeyHash(keyHash, composer, keyHash, composeNodeSetter);
                    }
                    Updater.set(ComposeUiNode.setModifier, materialized, composer);
                    // Each screen sits in its own replaceable group with a distinct key, so
                    // changing tabs drops the old screen's slots instead of reusing them. A
                    // selectedTab of 0 shows home, 1 the history render and 2 the
                    // favorites/history screen; any other value, for example 3 or -1, shows the
                    // mine screen.
                    switch (((AppUiState) this.state.getValue()).selectedTab) {
                        case 0:
                            composer.startReplaceableGroup(779228734);
                            AppUtils.renderShoppingHome((AppUiState) this.state.getValue(), this.viewModel, composer, 0);
                            composer.endGroup(false);
                            break;
                        case 1:
                            composer.startReplaceableGroup(779230723);
                            HistoryFavoritesScreen.renderHistory((AppUiState) this.state.getValue(), this.viewModel, composer, 0);
                            composer.endGroup(false);
                            break;
                        case 2:
                            composer.startReplaceableGroup(779232863);
                            AppScreens.FavoritesHistoryScreen((AppUiState) this.state.getValue(), this.viewModel, composer, 0);
                            composer.endGroup(false);
                            break;
                        default:
                            composer.startReplaceableGroup(779234977);
                            AppScreens.MineScreen((AppUiState) this.state.getValue(), this.viewModel, composer, 0);
                            composer.endGroup(false);
                            break;
                    }
                    // Closes the box node opened by startNode; node groups end with true, while
                    // the replaceable groups above end with false.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // Throws on a null item scope. The skip check below needs bit 16 set and bit 1
                // clear, so flags 16 skip on a skipping composer and flags 17 do not.
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((intValue2 & 17) != 16 || !composer2.getSkipping()) {
                    // The outer full-width column holds the header row, a spacer and the list, in
                    // that order.
                    Modifier fullWidth = SizeKt.d(ModifierCompanion.INSTANCE, 1.0f);
                    Modifier padding = PaddingKt.m(fullWidth, 0.0f, 4, 0.0f, 0.0f, 13);
                    ComposeSlot composeSlot = this.state;
                    ColumnMeasurePolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangement2.top, Alignment.start, composer2, 0);
                    int keyHash2 = composer2.compoundKeyHash;
                    CompositionLocalMap currentCompositionLocalMap2 = composer2.currentCompositionLocalMap();
                    Modifier materialized2 = ComposedModifier.materialize(padding, composer2);
                    ComposeSetter composeSetter2 = ComposeUiNode.constructor;
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(composeSetter2);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(ComposeUiNode.setMeasurePolicy, columnPolicy, composer2);
                    Updater.set(ComposeUiNode.setCompositionLocalMap, currentCompositionLocalMap2, composer2);
                    ComposeNodeSetter composeNodeSetter2 = ComposeUiNode.setCompositeKeyHash;
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(keyHash2))) {
                        ComposeGroupUtil.updateCompositeKeyHash(keyHash2, composer2, keyHash2, composeNodeSetter2);
                    }
                    Updater.set(ComposeUiNode.setModifier, materialized2, composer2);
                    // The header row pushes its two children apart, with the title at the start
                    // and the refresh control at the end.
                    Modifier padding2 = PaddingKt.k(SizeKt.d(ModifierCompanion.INSTANCE, 1.0f), 2, 0.0f, 2);
                    VerticalAlignment verticalAlignment = Alignment.centerVertically;
                    RowMeasurePolicy rowPolicy = RowMeasure.rowMeasurePolicy(Arrangement2.spaceBetween, verticalAlignment, composer2, 54);
                    int keyHash3 = composer2.compoundKeyHash;
                    CompositionLocalMap currentCompositionLocalMap3 = composer2.currentCompositionLocalMap();
                    Modifier materialized3 = ComposedModifier.materialize(padding2, composer2);
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(composeSetter2);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(ComposeUiNode.setMeasurePolicy, rowPolicy, composer2);
                    Updater.set(ComposeUiNode.setCompositionLocalMap, currentCompositionLocalMap3, composer2);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(keyHash3))) {
                        ComposeGroupUtil.updateCompositeKeyHash(keyHash3, composer2, keyHash3, composeNodeSetter2);
                    }
                    Updater.set(ComposeUiNode.setModifier, materialized3, composer2);
                    Composer composer3 = composer2;
                    TextComponent.Text("猜你喜欢", null, AppColors.textPrimary, TextUnits.sp(16), null, FontWeight.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 200070, 0, 131026);
                    // The click handler is cached in the slot table. It is rebuilt only when the
                    // view model instance changes or nothing is stored yet, so recompositions keep
                    // the same lambda.
                    composer3.startReplaceableGroup(762456629);
                    MainViewModel mainViewModel = this.viewModel;
                    boolean changed2 = composer3.changedInstance(mainViewModel);
                    Object rememberedValue = composer3.rememberedValue();
                    if (changed2 || rememberedValue == ComposerCompanion.EMPTY) {
                        rememberedValue = new ShopViewModelAction(mainViewModel, 22);
                        composer3.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composer3.endGroup(false);
                    // The clickable modifier wraps the icon and the label together, so tapping
                    // either one runs the cached handler.
                    Modifier padding3 = PaddingKt.j(ClickableKt.f(ModifierCompanion.INSTANCE, false, null, function0, 7), 4, 4);
                    RowMeasurePolicy rowPolicy2 = RowMeasure.rowMeasurePolicy(Arrangement2.spacedBy(3), verticalAlignment, composer3, 54);
                    int keyHash4 = composer3.compoundKeyHash;
                    CompositionLocalMap currentCompositionLocalMap4 = composer3.currentCompositionLocalMap();
                    Modifier materialized4 = ComposedModifier.materialize(padding3, composer3);
                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(composeSetter2);
                    } else {
                        composer3.useNode();
                    }
                    Updater.set(ComposeUiNode.setMeasurePolicy, rowPolicy2, composer3);
                    Updater.set(ComposeUiNode.setCompositionLocalMap, currentCompositionLocalMap4, composer3);
                    if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(keyHash4))) {
                        ComposeGroupUtil.updateCompositeKeyHash(keyHash4, composer3, keyHash4, composeNodeSetter2);
                    }
                    Updater.set(ComposeUiNode.setModifier, materialized4, composer3);
                    Icon.Icon(AppScreens.getRefreshIcon(), null, SizeKt.l(ModifierCompanion.INSTANCE, 14), AppColors.textSecondary, composer3, 3504, 0);
                    TextComponent.Text("换一批", null, AppColors.textSecondary, TextUnits.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3462, 0, 131058);
                    // These two node ends close the refresh row and then the header row; the
                    // spacer and the list below are children of the outer column.
                    composer3.endGroup(true);
                    composer3.endGroup(true);
                    Spacer.Spacer(SizeKt.f(ModifierCompanion.INSTANCE, 8), composer3);
                    ArrangementSpacing spacing = Arrangement2.spacedBy(8);
                    // The list lambda is built only when the slot is empty and has no change key,
                    // so it keeps the state holder captured on first composition.
                    composer3.startReplaceableGroup(1029095853);
                    Object rememberedValue2 = composer3.rememberedValue();
                    if (rememberedValue2 == ComposerCompanion.EMPTY) {
                        rememberedValue2 = new ShopLambda(1, composeSlot);
                        composer3.updateRememberedValue(rememberedValue2);
                    }
                    Function1 function1 = (Function1) rememberedValue2;
                    Composer composer4 = composer3;
                    composer4.endGroup(false);
                    // The cached lambda is passed together with the 8-unit spacing between list
                    // items.
                    ShopUiHelpers.LazyContainerWithKey(null, null, null, false, spacing, null, null, false, function1, composer4, 100687872, 239);
                    // Closes the outer column opened at the start of this branch.
                    composer4.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                // Same null check and skip rule as the item branch: flags 16 with a skipping
                // composer skip the card body.
                Intrinsics.checkNotNullParameter(columnScope2, "$this$YjCardGroup");
                if ((intValue3 & 17) != 16 || !composer5.getSkipping()) {
                    ModifierCompanion base = ModifierCompanion.INSTANCE;
                    // A column padded by 16 stacks the notice, the confirmation row and the submit
                    // button.
                    Modifier padding4 = PaddingKt.i(base, 16);
                    ColumnMeasurePolicy columnPolicy2 = ColumnMeasure.columnMeasurePolicy(Arrangement2.top, Alignment.start, composer5, 0);
                    int keyHash5 = composer5.compoundKeyHash;
                    CompositionLocalMap currentCompositionLocalMap5 = composer5.currentCompositionLocalMap();
                    Modifier materialized5 = ComposedModifier.materialize(padding4, composer5);
                    ComposeSetter composeSetter3 = ComposeUiNode.constructor;
                    composer5.startNode();
                    if (composer5.inserting) {
                        composer5.createNode(composeSetter3);
                    } else {
                        composer5.useNode();
                    }
                    Updater.set(ComposeUiNode.setMeasurePolicy, columnPolicy2, composer5);
                    Updater.set(ComposeUiNode.setCompositionLocalMap, currentCompositionLocalMap5, composer5);
                    ComposeNodeSetter composeNodeSetter3 = ComposeUiNode.setCompositeKeyHash;
                    if (composer5.inserting || !Intrinsics.areEqual(composer5.rememberedValue(), Integer.valueOf(keyHash5))) {
                        ComposeGroupUtil.updateCompositeKeyHash(keyHash5, composer5, keyHash5, composeNodeSetter3);
                    }
                    Updater.set(ComposeUiNode.setModifier, materialized5, composer5);
                    // The two numbered notice lines are split by an embedded newline and set with
                    // a 21sp line height, so wrapped lines keep even spacing.
                    TextComponent.Text("1. 注销前请确认可提现余额已提现完毕，且无处理中的提现申请；\n2. 确认后登录凭证、第三方绑定及个人资料将按隐私政策清除，无法恢复。", null, AppColors.textSecondary, TextUnits.spF(13.5d), null, null, null, 0L, null, null, TextUnits.sp(21), 0, false, 0, 0, null, null, composer5, 3078, 6, 130034);
                    Spacer.Spacer(SizeKt.f(base, 14), composer5);
                    // The slot holds the confirmation Boolean; the row click, the checkbox and the
                    // button all capture or read this one slot.
                    final ComposeSlot composeSlot2 = this.state;
                    composer5.startReplaceableGroup(-1448329873);
                    Object rememberedValue3 = composer5.rememberedValue();
                    Object empty = ComposerCompanion.EMPTY;
                    if (rememberedValue3 == empty) {
                        // Tapping anywhere on the row runs this action, which is created once with
                        // the slot cast to the type its constructor takes.
                        rememberedValue3 = new BooleanStateAction(4, (x0.U_2) composeSlot2);
                        composer5.updateRememberedValue(rememberedValue3);
                    }
                    Function0 function03 = (Function0) rememberedValue3;
                    composer5.endGroup(false);
                    Modifier clickable = ClickableKt.f(base, false, null, function03, 7);
                    VerticalAlignment verticalAlignment2 = Alignment.centerVertically;
                    RowMeasurePolicy rowPolicy3 = RowMeasure.rowMeasurePolicy(Arrangement2.start, verticalAlignment2, composer5, 48);
                    int keyHash6 = composer5.compoundKeyHash;
                    CompositionLocalMap currentCompositionLocalMap6 = composer5.currentCompositionLocalMap();
                    Modifier materialized6 = ComposedModifier.materialize(clickable, composer5);
                    composer5.startNode();
                    if (composer5.inserting) {
                        composer5.createNode(composeSetter3);
                    } else {
                        composer5.useNode();
                    }
                    Updater.set(ComposeUiNode.setMeasurePolicy, rowPolicy3, composer5);
                    Updater.set(ComposeUiNode.setCompositionLocalMap, currentCompositionLocalMap6, composer5);
                    if (composer5.inserting || !Intrinsics.areEqual(composer5.rememberedValue(), Integer.valueOf(keyHash6))) {
                        ComposeGroupUtil.updateCompositeKeyHash(keyHash6, composer5, keyHash6, composeNodeSetter3);
                    }
                    Updater.set(ComposeUiNode.setModifier, materialized6, composer5);
                    // The value is read inside composition, so a change to the slot recomposes
                    // this body and updates the checkbox.
                    boolean booleanValue = ((Boolean) composeSlot2.getValue()).booleanValue();
                    composer5.startReplaceableGroup(1010536038);
                    Object rememberedValue4 = composer5.rememberedValue();
                    if (rememberedValue4 == empty) {
                        // The checkbox change handler is also built once from the slot, with no
                        // change key.
                        rememberedValue4 = new ShopLambda(9, composeSlot2);
                        composer5.updateRememberedValue(rememberedValue4);
                    }
                    Function1 function12 = (Function1) rememberedValue4;
                    Composer composer6 = composer5;
                    composer6.endGroup(false);
                    long j = AppColors.accent;
                    long white = ColorValues.white;
                    // Default colors come from the current theme holder and are cached on it, so
                    // the default set is built only the first time a checkbox asks for it.
                    ThemeHolder themeHolder = (ThemeHolder) composer6.consume(ThemeKeys.localTheme);
                    int onPrimaryToken = ThemeTokens.onPrimary;
                    int onSurfaceToken = ThemeTokens.onSurface;
                    int primaryToken = ThemeTokens.primary;
                    int onSurfaceVariantToken = ThemeTokens.onSurfaceVariant;
                    int outlineToken = ThemeTokens.outline;
                    CheckboxColors defaults = themeHolder.checkboxColorsCache;
                    if (defaults == null) {
                        // The disabled entries take their theme color at 38% alpha; the others use
                        // on-primary, primary, on-surface-variant or transparent directly.
                        defaults = new CheckboxColors(ThemeKeys.colorFor(themeHolder, onPrimaryToken), ColorValues.transparent, ThemeKeys.colorFor(themeHolder, primaryToken), ColorValues.transparent, ColorValues.withAlpha(ThemeKeys.colorFor(themeHolder, onSurfaceToken), 0.38f), ColorValues.transparent, ColorValues.withAlpha(ThemeKeys.colorFor(themeHolder, onSurfaceToken), 0.38f), ThemeKeys.colorFor(themeHolder, primaryToken), ThemeKeys.colorFor(themeHolder, onSurfaceVariantToken), ColorValues.withAlpha(ThemeKeys.colorFor(themeHolder, onSurfaceToken), 0.38f), ColorValues.withAlpha(ThemeKeys.colorFor(themeHolder, outlineToken), 0.38f), ColorValues.withAlpha(ThemeKeys.colorFor(themeHolder, onSurfaceToken), 0.38f));
                        themeHolder.checkboxColorsCache = defaults;
                    }
                    long transparent = ColorValues.transparent;
                    // 16 marks an unspecified color, which falls back to the theme default
                    CheckboxColors checkboxColors = new CheckboxColors(white != 16 ? white : defaults.checkedMark, transparent != 16 ? transparent : defaults.uncheckedMark, j != 16 ? j : defaults.checkedBox, transparent != 16 ? transparent : defaults.uncheckedBox, white != 16 ? white : defaults.disabledCheckedBox, transparent != 16 ? transparent : defaults.disabledUncheckedBox, white != 16 ? white : defaults.disabledIndeterminateBox, j != 16 ? j : defaults.checkedBorder, white != 16 ? white : defaults.uncheckedBorder, white != 16 ? white : defaults.disabledBorder, white != 16 ? white : defaults.disabledUncheckedBorder, white != 16 ? white : defaults.disabledIndeterminateBorder);
                    // Shows the slot value read above and reports changes through the cached
                    // handler; the label text is a sibling in the same clickable row.
                    Checkbox.Checkbox(booleanValue, function12, null, false, checkboxColors, null, composer6, 48);
                    TextComponent.Text("我已知晓并确认申请注销当前账户", null, AppColors.textPrimary, TextUnits.spF(13.5d), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 3078, 0, 131058);
                    composer6.endGroup(true);
                    Spacer.Spacer(SizeKt.f(ModifierCompanion.INSTANCE, 16), composer6);
                    // The slot is read again for the button, so in the same pass the button's
                    // fourth argument matches the checkbox value.
                    boolean booleanValue2 = ((Boolean) composeSlot2.getValue()).booleanValue();
                    Modifier fillMaxWidth = SizeKt.d(ModifierCompanion.INSTANCE, 1.0f);
                    composer6.startReplaceableGroup(-1448309075);
                    MainViewModel mainViewModel2 = this.viewModel;
                    boolean changed3 = composer6.changedInstance(mainViewModel2);
                    Object rememberedValue5 = composer6.rememberedValue();
                    // The submit handler is rebuilt when the view model instance changes, unlike
                    // the slot-only handlers above.
                    if (changed3 || rememberedValue5 == ComposerCompanion.EMPTY) {
                        rememberedValue5 = new ShopActionCallback(mainViewModel2, 13);
                        composer6.updateRememberedValue(rememberedValue5);
                    }
                    Function0 function05 = (Function0) rememberedValue5;
                    composer6.endGroup(false);
                    ShopUiHelpers.ToggleButton("提交注销申请", function05, fillMaxWidth, booleanValue2, false, composer6, 390, 16);
                    // Closes the card column; the row was already closed before the spacer.
                    composer6.endGroup(true);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ColumnScope columnScope3 = (ColumnScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                // Null check on the card scope, then the same skip rule using bits 17 and 16.
                Intrinsics.checkNotNullParameter(columnScope3, "$this$YjCardGroup");
                if ((intValue4 & 17) != 16 || !composer7.getSkipping()) {
                    ModifierCompanion base2 = ModifierCompanion.INSTANCE;
                    // A full-width column padded by 20 and 32 centers the icon, the texts and the
                    // button horizontally.
                    Modifier padding5 = PaddingKt.j(SizeKt.d(base2, 1.0f), 20, 32);
                    ColumnMeasurePolicy columnPolicy3 = ColumnMeasure.columnMeasurePolicy(Arrangement2.top, Alignment.centerHorizontally, composer7, 48);
                    int keyHash7 = composer7.compoundKeyHash;
                    CompositionLocalMap currentCompositionLocalMap7 = composer7.currentCompositionLocalMap();
                    Modifier materialized7 = ComposedModifier.materialize(padding5, composer7);
                    ComposeSetter composeSetter4 = ComposeUiNode.constructor;
                    composer7.startNode();
                    if (composer7.inserting) {
                        composer7.createNode(composeSetter4);
                    } else {
                        composer7.useNode();
                    }
                    Updater.set(ComposeUiNode.setMeasurePolicy, columnPolicy3, composer7);
                    Updater.set(ComposeUiNode.setCompositionLocalMap, currentCompositionLocalMap7, composer7);
                    ComposeNodeSetter composeNodeSetter4 = ComposeUiNode.setCompositeKeyHash;
                    if (composer7.inserting || !Intrinsics.areEqual(composer7.rememberedValue(), Integer.valueOf(keyHash7))) {
                        ComposeGroupUtil.updateCompositeKeyHash(keyHash7, composer7, keyHash7, composeNodeSetter4);
                    }
                    Updater.set(ComposeUiNode.setModifier, materialized7, composer7);
                    // The slot holds a String. Only an exact "favorites" selects the favorites
                    // icon and texts; any other value, including null through areEqual, selects
                    // the history ones, so "history" shows the footprint text.
                    ComposeSlot composeSlot3 = this.state;
                    Icon.Icon(Intrinsics.areEqual((String) composeSlot3.getValue(), "favorites") ? AppUtils.getFavoriteBorderIcon() : ScanHelpers.getHistoryIcon(), null, SizeKt.l(base2, 34), AppColors.emptyIcon, composer7, 432, 0);
                    Spacer.Spacer(SizeKt.f(base2, 10), composer7);
                    // The title is chosen by the same comparison as the icon, and the subtitle
                    // below follows it as well.
                    String title = Intrinsics.areEqual((String) composeSlot3.getValue(), "favorites") ? "还没有收藏商品" : "暂无浏览足迹";
                    final long j2 = TextUnits.sp(15);
                    final FontWeight fontWeight = FontWeight.semiBold;
                    final long j3 = AppColors.textPrimary;
                    Composer composer8 = composer7;
                    TextComponent.Text(title, null, j3, j2, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 199680, 0, 131026);
                    Spacer.Spacer(SizeKt.f(base2, 4), composer8);
                    String subtitle = Intrinsics.areEqual((String) composeSlot3.getValue(), "favorites") ? "收藏心仪好物后，可在这里随时回看" : "浏览过的商品会自动记录在这里";
                    TextComponent.Text(subtitle, null, AppColors.textSecondary, TextUnits.spF(12.5d), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 3072, 0, 131058);
                    Spacer.Spacer(SizeKt.f(base2, 16), composer8);
                    // The home-navigation handler is cached and rebuilt only for a new view model
                    // instance.
                    composer8.startReplaceableGroup(-1815176125);
                    MainViewModel mainViewModel3 = this.viewModel;
                    boolean changed4 = composer8.changedInstance(mainViewModel3);
                    Object rememberedValue6 = composer8.rememberedValue();
                    if (changed4 || rememberedValue6 == ComposerCompanion.EMPTY) {
                        rememberedValue6 = new HubActionLambda(mainViewModel3, 0);
                        composer8.updateRememberedValue(rememberedValue6);
                    }
                    Function0 function06 = (Function0) rememberedValue6;
                    composer8.endGroup(false);
                    // The button has a fixed size of 144 wide by 42 high, and its fourth argument
                    // is false here.
                    ShopUiHelpers.ToggleButton("去首页逛逛", function06, SizeKt.f(SizeKt.o(base2, 144), 42), false, false, composer8, 390, 24);
                    // Closes the column opened at the start of this branch.
                    composer8.endGroup(true);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
