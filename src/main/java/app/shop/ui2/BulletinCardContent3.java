/*
 * Draws one of four Compose card bodies, chosen by `variant`: a list of purchase targets, a single
 * bulletin summary row, keyword chips grouped into rows, and a lazy-list item holding a heading
 * over a row of takeout cards. The three constructors put their arguments into `first`, `second`
 * and `third`, whose types depend on the variant, and `invoke` casts them back in the matching
 * branch. Every branch follows the same order: test whether the composer may skip, and if not emit
 * layout nodes. For each node it calls startNode, creates or reuses the node, then writes the
 * measure policy, locals, key hash and modifier before emitting children. Each node is closed with
 * end(true) and each replace group with end(false), so the open and close calls must stay paired
 * and in order. Click lambdas are cached in the composer's remembered slot and rebuilt only when
 * the values they capture change.
 */
package app.shop.ui2;

import android.content.Context;

import com.pellezo.yijing.data.BulletinEntry;
import com.pellezo.yijing.data.BulletinPurchaseTarget;
import com.pellezo.yijing.data.TakeoutHubItem;

import collections.CollectionsUtils;
import composeutil.ComposeGroups;
import core.Unit;
import draw.Content;
import font.FontWeight;
import functions.BulletinActions;
import kotlin.jvm.functions.Function0;
import functions.Function3;
import graphics.Border;
import graphics.ButtonStyle;
import groups.ComposeGroupUtil;
import groups.Shape;
import app.shop.ui.HomeActionLambda;
import image.RemoteImage;
import intrinsics.Intrinsics;
import layout.Arrangement;
import layout.Arrangement2;
import layout.BoxLayouts;
import layout.BoxMeasure;
import layout.ColumnScope;
import layout.MeasurePolicy;
import layout.RowMeasurePolicy;
import layout.Spacer;
import layout.WeightBox;
import lazy.LazyItemScope;
import material.TextComponent;
import app.login.flow.Alignment;
import app.login.flow.AlignmentVertical;
import app.login.flow.ComposedModifier;
import app.login.flow.Modifier;
import app.login.flow.ModifierCompanion;
import app.login.flow.VerticalAlignment;
import node.ComposeNodeSetter;
import node.ComposeSetter;
import node.ComposeUiCompanion;
import node.ComposeUiNode;
import platform.PlatformBadge;
import app.shop.compose.PriceFormat;
import runtime.ComposeSlot;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.CompositionLocalMap;
import runtime.Updater;
import scale.ContentScale;
import scale.ContentScales;
import shapes.Brushes;
import text.StringUtils;
import theme.AddressHelper;
import theme.AppColor;
import units.TextUnits;
import app.checkin.MainViewModel;

import java.util.Iterator;
import java.util.List;

/**
 * Implements Function3 so it can be passed where a three-argument composable body is expected.
 * `invoke` gets a scope receiver, the Composer and an int of change flags, and returns
 * Unit.INSTANCE from every branch.
 */
public final class BulletinCardContent3 implements Function3 {

    // Selects which card body invoke renders.
    public final int variant;
    /**
     * Holds a Context for variant 0 and for the default branch, a BulletinActions for variant 1,
     * and a ComposeSlot for variant 2. Each branch casts it to the type it expects, so a
     * mismatched constructor call shows up as a ClassCastException at composition time.
     */
    public final Object first;
    /**
     * Holds a BulletinEntry for variants 0 and 1, a list of keyword strings for variant 2, and a
     * list of TakeoutHubItem for the default branch.
     */
    public final Object second;
    /**
     * Holds a MainViewModel for variant 0, variant 2 and the default branch. For variant 1 it is
     * the Function0 fired by the trailing text on the summary row.
     */
    public final Object third;

    /**
     * Builds variant 1. The whole row's click goes through a HomeActionLambda built from
     * bulletinActions and entry, while function0 is used only for the trailing text.
     */
    public BulletinCardContent3(BulletinActions bulletinActions, BulletinEntry entry, Function0 function0) {
        this.variant = 1;
        this.first = bulletinActions;
        this.second = entry;
        this.third = function0;
    }

    /**
     * Builds variant 0, the purchase-target list. The assignments are written in a different order
     * from the fields, but each value lands in the slot that variant 0 casts it back from: Context
     * in first, entry in second, view model in third.
     */
    public BulletinCardContent3(BulletinEntry entry, Context context, MainViewModel viewModel) {
        this.variant = 0;
        this.second = entry;
        this.first = context;
        this.third = viewModel;
    }

    /**
     * Takes the variant from i, so the same slot layout serves two branches. Variant 2 needs obj
     * to be a ComposeSlot and list to hold strings. Any value other than 0, 1 or 2 reaches the
     * default branch, which needs obj to be a Context and list to hold TakeoutHubItem.
     */
    public BulletinCardContent3(List list, MainViewModel viewModel, Object obj, int i) {
        this.variant = i;
        this.second = list;
        this.third = viewModel;
        this.first = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Any variant other than 0, 1 or 2 falls to default, the only branch whose receiver is a
        // LazyItemScope rather than a ColumnScope.
        switch (this.variant) {
            case 0:
                {
                    ColumnScope columnScope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkParameter(columnScope, "$this$YjCardGroup");
                    // Bits 1 and 16 of the flags are tested together. The body is skipped only
                    // when the masked value is exactly 16 and the composer reports it may skip.
                    // For example, flags 16 give 16 and may skip, while flags 17 give 17 and flags
                    // 0 give 0, and both of those always emit.
                    if ((intValue & 17) != 16 || !composer.getSkipping()) {
                        Modifier paddedModifier = androidx.compose.foundation.layout.a_2.i(ModifierCompanion.Companion, 14);
                        Arrangement arrangement = Arrangement2.top;
                        VerticalAlignment alignment = Alignment.start;
                        // Outer column with top arrangement and start alignment. Its children
                        // stack in order: heading, spacer, then one row per target.
                        MeasurePolicy measurePolicy = BoxMeasure.create(arrangement, alignment, composer, 0);
                        // The key hash, locals map and materialized modifier are captured before
                        // startNode and written into the node right after it is created or reused.
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap localMap = composer.currentLocalMap();
                        Modifier materialized = ComposedModifier.materialize(paddedModifier, composer);
                        ComposeUiCompanion.LocalsHolder.getClass();
                        ComposeSetter factory = ComposeUiNode.factory;
                        // On first composition (inserting) a fresh node comes from the factory. On
                        // recomposition the node already in this slot is reused, so the
                        // Updater.set calls below only refresh it. This startNode is closed by the
                        // last end(true) of this branch.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(ComposeUiNode.setMeasurePolicy, measurePolicy, composer);
                        Updater.set(ComposeUiNode.setLocalMap, localMap, composer);
                        ComposeNodeSetter keyHashSetter = ComposeUiNode.setKeyHash;
                        // The key hash is written only when inserting or when the remembered value
                        // no longer equals it, so an unchanged node skips the write.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeGroupUtil.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
                        }
                        Updater.set(ComposeUiNode.setModifier, materialized, composer);
                        long titleSize = TextUnits.sp(15);
                        FontWeight titleWeight = FontWeight.semiBold;
                        // Heading of the card, in primary text color at 15 sp, semibold.
                        TextComponent.text("\u914d\u5957\u5546\u54c1\u4e0e\u51d1\u5355\u76f4\u8fbe", null, AppColor.textPrimary, titleSize, null,
                                titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
                        // The same gap of 10 is reused as the heading spacer height, the row item
                        // spacing and the value passed when building each row's modifier, so
                        // changing it moves all three together.
                        float gap = 10;
                        Spacer.show(androidx.compose.foundation.layout.c_2.f(ModifierCompanion.Companion, gap), composer);
                        // A replace group wraps the loop so the number of emitted rows can differ
                        // between compositions. It is closed by the end(false) just after the
                        // loop.
                        composer.startReplaceGroup(761779420);
                        // Emits one row per purchase target in list order. An empty list leaves
                        // only the heading and spacer inside the column.
                        for (BulletinPurchaseTarget target : (List<BulletinPurchaseTarget>) ((BulletinEntry) this.second).purchaseTargets) {
                            // The row modifier is clipped to the rounded card corner, then given
                            // the card background over the rectangle shape before being wrapped
                            // once more with 11.
                            Modifier rowModifier = Content.clip(androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.d(ModifierCompanion.Companion,
                                    1.0F), 0.0F, 0.0F, 0.0F, gap, 7), Brushes.rounded(AddressHelper.cardCorner));
                            long rowBackground = AppColor.cardBackground;
                            Shape rectangle = Border.rectangle;
                            Modifier paddedRow = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.b(rowModifier,
                                    rowBackground, rectangle), 11);
                            AlignmentVertical centerVertically = Alignment.centerVertically;
                            // Row children are spaced by the gap and centered vertically. In order
                            // they are an optional image, a text column and the action pill.
                            RowMeasurePolicy rowPolicy = BoxLayouts.create(Arrangement2.spacedBy(gap), centerVertically, composer, 54);
                            int rowKeyHash = composer.compoundKeyHash;
                            CompositionLocalMap rowLocalMap = composer.currentLocalMap();
                            Modifier rowMaterialized = ComposedModifier.materialize(paddedRow, composer);
                            ComposeUiCompanion.LocalsHolder.getClass();
                            ComposeSetter rowFactory = ComposeUiNode.factory;
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(rowFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeSetter setMeasurePolicy = ComposeUiNode.setMeasurePolicy;
                            Updater.set(setMeasurePolicy, rowPolicy, composer);
                            ComposeNodeSetter setLocalMap = ComposeUiNode.setLocalMap;
                            Updater.set(setLocalMap, rowLocalMap, composer);
                            ComposeNodeSetter setKeyHash = ComposeUiNode.setKeyHash;
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                                ComposeGroupUtil.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                            }
                            ComposeNodeSetter setModifier = ComposeUiNode.setModifier;
                            Updater.set(setModifier, rowMaterialized, composer);
                            // The image gets its own replace group, so the slots after it line up
                            // the same whether or not an image is emitted. The group is closed by
                            // the end(false) just after the if block.
                            composer.startReplaceGroup(1165461637);
                            String imageUrl = target.image;
                            // When the URL is null, or blank as StringUtils.isBlank reports, no
                            // image is emitted and the text column becomes the row's first child.
                            if (imageUrl != null && !StringUtils.isBlank(imageUrl)) {
                                ContentScale crop = ContentScales.crop;
                                // The image is clipped to the image corner radius and given the
                                // placeholder color as background, so that color fills the area
                                // until the remote image draws over it.
                                Modifier imageModifier = androidx.compose.foundation.a_2.b(Content.clip(androidx.compose.foundation.layout.c_2.l(ModifierCompanion.Companion,
                                        56), Brushes.rounded(AddressHelper.imageCorner)), AppColor.imagePlaceholder, rectangle);
                                RemoteImage.show(target.image, target.title, imageModifier, crop, composer, 1572864);
                            }
                            composer.end(false);
                            // The text column is weighted with 1.0F and uses the same start
                            // alignment as the outer column.
                            Modifier weighted = WeightBox.weight(1.0F);
                            MeasurePolicy columnPolicy = BoxMeasure.create(Arrangement2.top, alignment, composer, 0);
                            int columnKeyHash = composer.compoundKeyHash;
                            CompositionLocalMap columnLocalMap = composer.currentLocalMap();
                            Modifier columnMaterialized = ComposedModifier.materialize(weighted, composer);
                            composer.startNode();
                            if (composer.inserting) {
                                // rowFactory is the same ComposeUiNode.factory value read for the
                                // row, reused here for the nested column and header nodes.
                                composer.createNode(rowFactory);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(setMeasurePolicy, columnPolicy, composer);
                            Updater.set(setLocalMap, columnLocalMap, composer);
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                                ComposeGroupUtil.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                            }
                            Updater.set(setModifier, columnMaterialized, composer);
                            // Header line inside the text column: the platform badge, then an
                            // optional tag, spaced 6 apart and centered vertically.
                            RowMeasurePolicy headerPolicy = BoxLayouts.create(Arrangement2.spacedBy(6), centerVertically, composer, 54);
                            int headerKeyHash = composer.compoundKeyHash;
                            CompositionLocalMap headerLocalMap = composer.currentLocalMap();
                            Modifier headerMaterialized = ComposedModifier.materialize(ModifierCompanion.Companion, composer);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(rowFactory);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(setMeasurePolicy, headerPolicy, composer);
                            Updater.set(setLocalMap, headerLocalMap, composer);
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), headerKeyHash)) {
                                ComposeGroupUtil.applyKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash);
                            }
                            Updater.set(setModifier, headerMaterialized, composer);
                            String platform = target.platform;
                            // The same platform string is used again further down to pick the
                            // fallback button label.
                            PlatformBadge.show(platform, false, composer, 0, 2);
                            // kind is read once from target.label and compared with the same
                            // literal in four places: the tag here, the note under the title, the
                            // button label and the button color.
                            composer.startReplaceGroup(301815530);
                            String kind = target.label;
                            if (Intrinsics.areEqual(kind, "\u51d1\u5355\u5546\u54c1")) {
                                long tagSize = TextUnits.spDecimal(10.5);
                                TextComponent.text("\u51d1\u6ee1\u51cf", null, AppColor.highlight, tagSize, null, FontWeight.medium, null, 0L, null,
                                        null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
                            }
                            // Closes the tag's replace group, then with end(true) the header row
                            // node.
                            composer.end(false);
                            composer.end(true);
                            Spacer.show(androidx.compose.foundation.layout.c_2.f(ModifierCompanion.Companion, 4), composer);
                            long nameSize = TextUnits.sp(13);
                            FontWeight nameWeight = FontWeight.medium;
                            long nameColor = AppColor.textPrimary;
                            // Target title in 13 sp medium weight, below the header line and a
                            // spacer of 4.
                            TextComponent.text(target.title, null, nameColor, nameSize, null, nameWeight, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                                    null, composer, 200064, 3120, 120786);
                            // Another replace group keeps the optional spacer and note from
                            // shifting the slots that follow.
                            composer.startReplaceGroup(-1731365505);
                            if (Intrinsics.areEqual(kind, "\u51d1\u5355\u5546\u54c1")) {
                                Spacer.show(androidx.compose.foundation.layout.c_2.f(ModifierCompanion.Companion, 2), composer);
                                long noteSize = TextUnits.spDecimal(10.5);
                                TextComponent.text("\u8d2d\u7269\u8f66\u51d1\u5355\u901a\u5e38\u4e0d\u8ba1\u8fd4\u73b0", null,
                                        AppColor.textSecondary, noteSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                        composer, 3462, 0, 131058);
                            }
                            // Closes the note group, then with end(true) the text column node.
                            // After this, children attach to the row again.
                            composer.end(false);
                            composer.end(true);
                            String cartUrl;
                            String label;
                            // The label is chosen in this order. First, the matching kind with a
                            // non-blank productURL, the page the click opens. Next, any other kind
                            // with a non-blank productURL. Last, a per-platform fallback.
                            if (Intrinsics.areEqual(kind, "\u51d1\u5355\u5546\u54c1") && (cartUrl = target.productURL) != null && !StringUtils.isBlank(cartUrl)) {
                                label = "\u53bb\u52a0\u8d2d\u51d1\u5355";
                            } else {
                                String productUrl = target.productURL;
                                if (productUrl != null && !StringUtils.isBlank(productUrl)) {
                                    label = "\u67e5\u770b\u5546\u54c1";
                                } else {
                                    // Example: when kind matches but productURL is null, both
                                    // earlier checks fail and the label comes from the platform.
                                    // "jd" and "pdd" each get their own text, and any other value,
                                    // including an unknown platform, gets the third.
                                    label = platform.equals("jd") ? "\u53bb\u4eac\u4e1c"
                                            : platform.equals("pdd") ? "\u53bb\u62fc\u591a\u591a" : "\u53bb\u6dd8\u5b9d";
                                }
                            }
                            long buttonSize = TextUnits.sp(12);
                            FontWeight buttonWeight = FontWeight.semiBold;
                            long white = ButtonStyle.white;
                            // The pill is clipped to the pill corner. Its background is
                            // secondaryAccent when kind matches the literal and accent otherwise,
                            // so both the pill color and its label depend on kind.
                            Modifier buttonModifier = androidx.compose.foundation.a_2.b(Content.clip(ModifierCompanion.Companion, Brushes.rounded(AddressHelper.pillCorner)),
                                    Intrinsics.areEqual(kind, "\u51d1\u5355\u5546\u54c1") ? AppColor.secondaryAccent : AppColor.accent, rectangle);
                            // The click lambda is cached in the composer. The checks are joined
                            // with a plain | rather than ||, so every changed/changedInstance call
                            // runs and records its input on each pass. A new BulletinClickHandler
                            // in mode 0 is built only when the target, context or view model
                            // changed, or when nothing is stored yet.
                            composer.startReplaceGroup(1165547186);
                            boolean targetChanged = composer.changed(target);
                            Context context = (Context) this.first;
                            boolean contextChanged = targetChanged | composer.changedInstance(context);
                            MainViewModel viewModel = (MainViewModel) this.third;
                            boolean changed = contextChanged | composer.changedInstance(viewModel);
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == ComposerCompanion.Empty) {
                                remembered = new BulletinClickHandler(target, context, viewModel, 0);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 onClick = (Function0) remembered;
                            composer.end(false);
                            // The label text carries the pill modifier, into which onClick is
                            // passed through a_2.f. The text is drawn white at 12 sp semibold.
                            TextComponent.text(label,
                                    androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.f(buttonModifier,
                                    false, null, onClick, 7), 12, 7), white, buttonSize, null, buttonWeight, null, 0L, null, null, 0L, 0, false,
                                    0, 0, null, null, composer, 200064, 0, 131024);
                            // Closes this target's row node. Without it the next target's row
                            // would nest inside this one.
                            composer.end(true);
                        }
                        // Closes the loop's replace group and then the outer column node, matching
                        // the startReplaceGroup before the loop and the first startNode.
                        composer.end(false);
                        composer.end(true);
                    } else {
                        // When skipped, nothing is emitted and the composer keeps the output
                        // already recorded for this group.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ColumnScope columnScope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkParameter(columnScope, "$this$YjCardGroup");
                    if ((intValue & 17) != 16 || !composer.getSkipping()) {
                        // This branch has a single row, full width, with no outer column.
                        Modifier fullWidth = androidx.compose.foundation.layout.c_2.d(ModifierCompanion.Companion, 1.0F);
                        // Replace group around the cached row click. The HomeActionLambda built
                        // with bulletinActions, 4 and bulletinEntry is rebuilt only when either
                        // captured object changed or the slot is empty.
                        composer.startReplaceGroup(-1412946859);
                        BulletinActions bulletinActions = (BulletinActions) this.first;
                        boolean actionsChanged = composer.changed(bulletinActions);
                        BulletinEntry bulletinEntry = (BulletinEntry) this.second;
                        boolean changed = actionsChanged | composer.changedInstance(bulletinEntry);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == ComposerCompanion.Empty) {
                            remembered = new HomeActionLambda(bulletinActions, 4, bulletinEntry);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.end(false);
                        // onClick is passed to a_2.f together with fullWidth. The result, wrapped
                        // again with 12 and 10, is the row node's modifier.
                        Modifier rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.f(fullWidth,
                                false, null, onClick, 7), 12, 10);
                        AlignmentVertical centerVertically = Alignment.centerVertically;
                        // Children are spaced 8 apart and centered vertically. In order they are
                        // the label chip, the title, the optional number and the trailing text.
                        RowMeasurePolicy rowPolicy = BoxLayouts.create(Arrangement2.spacedBy(8), centerVertically, composer, 54);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap localMap = composer.currentLocalMap();
                        Modifier materialized = ComposedModifier.materialize(rowModifier, composer);
                        ComposeUiCompanion.LocalsHolder.getClass();
                        ComposeSetter factory = ComposeUiNode.factory;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(ComposeUiNode.setMeasurePolicy, rowPolicy, composer);
                        Updater.set(ComposeUiNode.setLocalMap, localMap, composer);
                        ComposeNodeSetter keyHashSetter = ComposeUiNode.setKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeGroupUtil.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
                        }
                        Updater.set(ComposeUiNode.setModifier, materialized, composer);
                        long labelSize = TextUnits.sp(11);
                        FontWeight labelWeight = FontWeight.semiBold;
                        long accent = AppColor.accent;
                        // Label chip: accent text at 11 sp semibold over an accentSoft background,
                        // clipped with corner radius 4.
                        TextComponent.text("快报",
                                androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(Content.clip(ModifierCompanion.Companion,
                                Brushes.rounded(4)), AppColor.accentSoft, Border.rectangle), 6, 2), accent, labelSize, null, labelWeight, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 200070, 0, 131024);
                        String title = bulletinEntry.title;
                        long titleSize = TextUnits.sp(13);
                        long titleColor = AppColor.textPrimary;
                        // The title is weighted with 1.0F. The other three children carry no
                        // weight.
                        TextComponent.text(title, WeightBox.weight(1.0F), titleColor, titleSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                                null, composer, 3456, 3120, 120816);
                        // Only a positive pagePriceCents is shown. Null, 0 or a negative value
                        // becomes null and nothing is emitted. For example, 1250 passes 1250 to
                        // TextUnits.formatCount, while 0 leaves the row without this text.
                        Number count = bulletinEntry.pagePriceCents;
                        if (count == null || count.intValue() <= 0) {
                            count = null;
                        }
                        // A replace group keeps the slots of the trailing text stable whether or
                        // not the number is emitted.
                        composer.startReplaceGroup(-1384188293);
                        if (count != null) {
                            TextComponent.text(TextUnits.formatCount(count.intValue()), null, accent, TextUnits.spDecimal(12.5), null, labelWeight, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                        }
                        composer.end(false);
                        long moreSize = TextUnits.spDecimal(11.5);
                        long moreColor = AppColor.textSecondary;
                        // This text fires this.third directly through a_2.f. Unlike the row click,
                        // it is not cached in a remember group, so whatever Function0 the
                        // constructor received is used as is.
                        TextComponent.text("全部 ›",
                                androidx.compose.foundation.a_2.f(ModifierCompanion.Companion, false, null, (Function0) this.third, 7), moreColor, moreSize, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131056);
                        // Closes the single row node opened for this branch.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ColumnScope columnScope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkParameter(columnScope, "$this$YjCardGroup");
                    if ((intValue & 17) != 16 || !composer.getSkipping()) {
                        // Outer column for the keyword grid, with start alignment and top
                        // arrangement, holding a 14 sp heading followed by a spacer of 10.
                        Modifier paddedModifier = androidx.compose.foundation.layout.a_2.i(ModifierCompanion.Companion, 14);
                        MeasurePolicy measurePolicy = BoxMeasure.create(Arrangement2.top, Alignment.start, composer, 0);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap localMap = composer.currentLocalMap();
                        Modifier materialized = ComposedModifier.materialize(paddedModifier, composer);
                        ComposeUiCompanion.LocalsHolder.getClass();
                        ComposeSetter factory = ComposeUiNode.factory;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(ComposeUiNode.setMeasurePolicy, measurePolicy, composer);
                        Updater.set(ComposeUiNode.setLocalMap, localMap, composer);
                        ComposeNodeSetter keyHashSetter = ComposeUiNode.setKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeGroupUtil.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
                        }
                        Updater.set(ComposeUiNode.setModifier, materialized, composer);
                        long titleSize = TextUnits.sp(14);
                        FontWeight titleWeight = FontWeight.semiBold;
                        TextComponent.text("大家都在搜", null, AppColor.textPrimary, titleSize, null, titleWeight, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
                        Spacer.show(androidx.compose.foundation.layout.c_2.f(ModifierCompanion.Companion, 10), composer);
                        // Replace group around the row loop, closed after it, so the row count may
                        // change between compositions.
                        composer.startReplaceGroup(94646005);
                        // CollectionsUtils.toRows returns a list of lists, and each inner list
                        // becomes one row of chips. How many chips go on a row is decided entirely
                        // by that helper, not here.
                        Iterator iterator = CollectionsUtils.toRows((List) this.second).iterator();
                        while (iterator.hasNext()) {
                            Iterable row = (List) iterator.next();
                            Modifier fullWidth = androidx.compose.foundation.layout.c_2.d(ModifierCompanion.Companion, 1.0F);
                            float spacing = 8;
                            // A spacing of 8 is used both between chips in a row and as the value
                            // passed when building the row's modifier.
                            Modifier rowModifier = androidx.compose.foundation.layout.a_2.m(fullWidth, 0.0F, 0.0F, 0.0F, spacing, 7);
                            // Chips in a row are top aligned, and the row itself is full width.
                            RowMeasurePolicy rowPolicy = BoxLayouts.create(Arrangement2.spacedBy(spacing), Alignment.top, composer, 6);
                            int rowKeyHash = composer.compoundKeyHash;
                            CompositionLocalMap rowLocalMap = composer.currentLocalMap();
                            Modifier rowMaterialized = ComposedModifier.materialize(rowModifier, composer);
                            ComposeUiCompanion.LocalsHolder.getClass();
                            ComposeSetter rowFactory = ComposeUiNode.factory;
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(rowFactory);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(ComposeUiNode.setMeasurePolicy, rowPolicy, composer);
                            Updater.set(ComposeUiNode.setLocalMap, rowLocalMap, composer);
                            ComposeNodeSetter rowKeyHashSetter = ComposeUiNode.setKeyHash;
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                                ComposeGroupUtil.applyKeyHash(rowKeyHash, composer, rowKeyHash, rowKeyHashSetter);
                            }
                            Updater.set(ComposeUiNode.setModifier, rowMaterialized, composer);
                            // Inner replace group around the chip loop, closed by the end(false)
                            // that precedes the row's end(true).
                            composer.startReplaceGroup(-1123724339);
                            for (String keyword : (Iterable<String>) row) {
                                long chipTextSize = TextUnits.sp(12);
                                long chipTextColor = AppColor.textPrimary;
                                Modifier chipModifier = androidx.compose.foundation.a_2.b(Content.clip(ModifierCompanion.Companion, Brushes.rounded(AddressHelper.pillCorner)),
                                        AppColor.chipBackground, Border.rectangle);
                                // The cached handler is keyed only on the keyword and the view
                                // model. this.first is passed into the handler but not checked, so
                                // a stored handler keeps the ComposeSlot it was built with until
                                // the keyword or view model changes.
                                composer.startReplaceGroup(-1306432041);
                                boolean keywordChanged = composer.changed(keyword);
                                MainViewModel viewModel = (MainViewModel) this.third;
                                boolean changed = keywordChanged | composer.changedInstance(viewModel);
                                Object remembered = composer.rememberedValue();
                                if (changed || remembered == ComposerCompanion.Empty) {
                                    // Mode 2 of BulletinClickHandler, built with the keyword, the
                                    // view model and the ComposeSlot held in first.
                                    remembered = new BulletinClickHandler(keyword, viewModel, (ComposeSlot) this.first, 2);
                                    composer.updateRememberedValue(remembered);
                                }
                                Function0 onClick = (Function0) remembered;
                                composer.end(false);
                                // The chip text carries the pill-clipped chipBackground modifier,
                                // into which the cached onClick is passed through a_2.f.
                                TextComponent.text(keyword,
                                        androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.f(chipModifier,
                                        false, null, onClick, 7), 12, 6), chipTextColor, chipTextSize, null, null, null, 0L, null, null, 0L, 0,
                                        false, 1, 0, null, null, composer, 3456, 3072, 122864);
                            }
                            // Closes the chip group and this row's node, in that order.
                            composer.end(false);
                            composer.end(true);
                        }
                        // Closes the row loop group and the outer column.
                        composer.end(false);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    LazyItemScope lazyItemScope = (LazyItemScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    // The receiver here is a LazyItemScope, so this body runs as one item of a
                    // lazy list.
                    Intrinsics.checkParameter(lazyItemScope, "$this$item");
                    if ((intValue & 17) != 16 || !composer.getSkipping()) {
                        Arrangement arrangement = Arrangement2.top;
                        VerticalAlignment alignment = Alignment.start;
                        MeasurePolicy measurePolicy = BoxMeasure.create(arrangement, alignment, composer, 0);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap localMap = composer.currentLocalMap();
                        // The outer column's modifier is the bare companion, so this branch adds
                        // no wrapper around the heading and card row.
                        Modifier materialized = ComposedModifier.materialize(ModifierCompanion.Companion, composer);
                        ComposeUiCompanion.LocalsHolder.getClass();
                        ComposeSetter factory = ComposeUiNode.factory;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeSetter setMeasurePolicy = ComposeUiNode.setMeasurePolicy;
                        Updater.set(setMeasurePolicy, measurePolicy, composer);
                        ComposeNodeSetter setLocalMap = ComposeUiNode.setLocalMap;
                        Updater.set(setLocalMap, localMap, composer);
                        ComposeNodeSetter setKeyHash = ComposeUiNode.setKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeGroupUtil.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        ComposeNodeSetter setModifier = ComposeUiNode.setModifier;
                        Updater.set(setModifier, materialized, composer);
                        // Bold 15 sp heading, followed by a spacer of 10.
                        long titleSize = TextUnits.sp(15);
                        FontWeight titleWeight = FontWeight.bold;
                        TextComponent.text("今日三连领", null, AppColor.textPrimary, titleSize, null, titleWeight, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
                        float gap = 10;
                        Spacer.show(androidx.compose.foundation.layout.c_2.f(ModifierCompanion.Companion, gap), composer);
                        Modifier fullWidth = androidx.compose.foundation.layout.c_2.d(ModifierCompanion.Companion, 1.0F);
                        // Full-width row, top aligned, with cards spaced 8 apart.
                        RowMeasurePolicy rowPolicy = BoxLayouts.create(Arrangement2.spacedBy(8), Alignment.top, composer, 6);
                        int rowKeyHash = composer.compoundKeyHash;
                        CompositionLocalMap rowLocalMap = composer.currentLocalMap();
                        Modifier rowMaterialized = ComposedModifier.materialize(fullWidth, composer);
                        composer.startNode();
                        if (composer.inserting) {
                            // The factory read for the outer column is reused for the row node.
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setMeasurePolicy, rowPolicy, composer);
                        Updater.set(setLocalMap, rowLocalMap, composer);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            ComposeGroupUtil.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        Updater.set(setModifier, rowMaterialized, composer);
                        // Replace group around the card loop. It is closed inside
                        // ComposeGroups.endGroups below rather than with a plain end(false).
                        composer.startReplaceGroup(239366980);
                        // Emits one card per item in list order. An empty list leaves an empty row
                        // under the heading.
                        for (TakeoutHubItem takeoutHubItem : (List<TakeoutHubItem>) this.second) {
                            // The platform color is used twice: as the card border at 0.35 alpha
                            // and as the badge text color.
                            long platformColor = PriceFormat.platformColor(takeoutHubItem.platform);
                            Modifier weighted = WeightBox.weight(1.0F);
                            float corner = 12;
                            // Each card is weighted with 1.0F, clipped to radius 12, filled with
                            // surface, and outlined with a 0.8F border in the faded platform color
                            // over the same rounded shape.
                            Modifier cardModifier = Content.border(androidx.compose.foundation.a_2.b(Content.clip(weighted, Brushes.rounded(corner)),
                                    AppColor.surface, Border.rectangle), 0.8F, ButtonStyle.withAlpha(platformColor, 0.35F), Brushes.rounded(corner));
                            // The cached handler uses the three-argument BulletinClickHandler
                            // constructor. It is rebuilt when the view model, the context or the
                            // item changed, or when the slot is empty.
                            composer.startReplaceGroup(-1593417321);
                            MainViewModel viewModel = (MainViewModel) this.third;
                            boolean viewModelChanged = composer.changedInstance(viewModel);
                            Context context = (Context) this.first;
                            boolean changed = viewModelChanged | composer.changedInstance(context) | composer.changed(takeoutHubItem);
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == ComposerCompanion.Empty) {
                                remembered = new BulletinClickHandler(viewModel, context, takeoutHubItem);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 onClick = (Function0) remembered;
                            composer.end(false);
                            // onClick is passed to a_2.f with the card modifier, and the result is
                            // wrapped with gap 10 and 11 to form the card node's modifier.
                            Modifier paddedCard = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.f(cardModifier,
                                    false, null, onClick, 7), gap, 11);
                            // Each card is a column with top arrangement and start alignment,
                            // holding the title, a spacer of 3 and the badge line.
                            MeasurePolicy cardPolicy = BoxMeasure.create(Arrangement2.top, alignment, composer, 0);
                            int cardKeyHash = composer.compoundKeyHash;
                            CompositionLocalMap cardLocalMap = composer.currentLocalMap();
                            Modifier cardMaterialized = ComposedModifier.materialize(paddedCard, composer);
                            ComposeUiCompanion.LocalsHolder.getClass();
                            ComposeSetter cardFactory = ComposeUiNode.factory;
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(cardFactory);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(ComposeUiNode.setMeasurePolicy, cardPolicy, composer);
                            Updater.set(ComposeUiNode.setLocalMap, cardLocalMap, composer);
                            ComposeNodeSetter cardKeyHashSetter = ComposeUiNode.setKeyHash;
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), cardKeyHash)) {
                                ComposeGroupUtil.applyKeyHash(cardKeyHash, composer, cardKeyHash, cardKeyHashSetter);
                            }
                            Updater.set(ComposeUiNode.setModifier, cardMaterialized, composer);
                            // Uses shortTitle unless it is null or blank, then falls back to
                            // title. For example, null or "   " both end up as title, while a
                            // non-blank shortTitle is kept.
                            String displayTitle = takeoutHubItem.shortTitle;
                            if (displayTitle != null) {
                                if (StringUtils.isBlank(displayTitle)) {
                                    displayTitle = null;
                                }
                                if (displayTitle == null) {
                                    displayTitle = takeoutHubItem.title;
                                }
                            } else {
                                displayTitle = takeoutHubItem.title;
                            }
                            long itemTitleSize = TextUnits.sp(13);
                            FontWeight itemTitleWeight = FontWeight.bold;
                            TextComponent.text(displayTitle, null, AppColor.textPrimary, itemTitleSize, null, itemTitleWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                                    null, composer, 200064, 3120, 120786);
                            Spacer.show(androidx.compose.foundation.layout.c_2.f(ModifierCompanion.Companion, 3), composer);
                            String badge = takeoutHubItem.badge;
                            // When badge is blank the item's actionLabel is shown instead, in the
                            // platform color at 11 sp semibold.
                            TextComponent.text(StringUtils.isBlank(badge) ? takeoutHubItem.actionLabel : badge, null, platformColor, TextUnits.sp(11), null, FontWeight.semiBold, null, 0L,
                                    null, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120786);
                            // Closes this card's column node, so the next card becomes a sibling
                            // in the row.
                            composer.end(true);
                        }
                        // At this point three groups are still open, in this order: the card
                        // loop's replace group, the row node and the outer column node. The flags
                        // false, true, true line up with a replace-group end followed by two node
                        // ends.
                        ComposeGroups.endGroups(composer, false, true, true);
                    } else {
                        // When skipped, the previously emitted heading and cards are kept
                        // unchanged.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
