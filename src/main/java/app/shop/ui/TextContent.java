/*
 * Composable two-argument bodies that display a text. Variant 0 draws the text alone with padding,
 * and every other variant draws a centered loading column with a circular progress indicator above
 * the text. Both take the Composer and a change-flag int, and they skip only when the flags masked
 * with 3 equal 2 and the composer is skipping.
 */
package app.shop.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import checks.Intrinsics;
import composeutil.ComposeGroupUtil;
import core.Unit;
import font.FontWeight;
import functions.ComposableBlock;
import graphics.ColorValues;
import layout.Arrangement2;
import layout.ColumnMeasure;
import layout.ColumnMeasurePolicy;
import layout.Spacer;
import material.ProgressIndicators;
import material.TextComponent;
import node.ComposeNodeSetter;
import node.ComposeSetter;
import node.ComposeUiNode;
import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.Updater;
import theme.AppColors;
import app.login.flow.Alignment;
import app.login.flow.ComposedModifier;
import ui.HorizontalAlignment;
import app.login.flow.Modifier;
import app.login.flow.ModifierCompanion;
import units.TextUnits;

public final class TextContent implements ComposableBlock {
    /**
     * Picks the body in invoke: 0 gives the plain text, and any other value gives the loading
     * column.
     */
    public final int variant;
    /**
     * The text shown by both bodies; the field is final, so showing different text needs a new
     * instance.
     */
    public final String text;

    public TextContent(String str, int variant) {
        this.variant = variant;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) obj;
                // Flags 2 with a skipping composer skip the text, while 0 or 3 emit it. The text
                // is black at 13sp with padding of 16 and 10.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    TextComponent.Text(this.text, PaddingKt.j(ModifierCompanion.INSTANCE, 16, 10), ColorValues.black, TextUnits.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3504, 0, 131056);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // A column padded by 24 and 20 centers its children horizontally.
                    Modifier padding = PaddingKt.j(ModifierCompanion.INSTANCE, 24, 20);
                    HorizontalAlignment horizontalAlignment = Alignment.centerHorizontally;
                    ColumnMeasurePolicy measurePolicy = ColumnMeasure.columnMeasurePolicy(Arrangement2.top, horizontalAlignment, composer3, 48);
                    int keyHash = composer3.compoundKeyHash;
                    CompositionLocalMap currentCompositionLocalMap = composer3.currentCompositionLocalMap();
                    Modifier materialized = ComposedModifier.materialize(padding, composer3);
                    ComposeSetter composeSetter = ComposeUiNode.constructor;
                    // The node is reused on recomposition and created only while inserting.
                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(composeSetter);
                    } else {
                        composer3.useNode();
                    }
                    Updater.set(ComposeUiNode.setMeasurePolicy, measurePolicy, composer3);
                    Updater.set(ComposeUiNode.setCompositionLocalMap, currentCompositionLocalMap, composer3);
                    ComposeNodeSetter composeNodeSetter = ComposeUiNode.setCompositeKeyHash;
                    // The key hash is stored only for a new node or when the remembered hash
                    // differs.
                    if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(keyHash))) {
                        ComposeGroupUtil.updateCompositeKeyHash(keyHash, composer3, keyHash, composeNodeSetter);
                    }
                    Updater.set(ComposeUiNode.setModifier, materialized, composer3);
                    // A 28-unit indicator with a 2.5 stroke comes first, then a 10-unit gap before
                    // the medium-weight 14sp text.
                    ProgressIndicators.circular(SizeKt.l(ModifierCompanion.INSTANCE, 28), AppColors.progress, (float) 2.5, 0L, 0, composer3, 390, 24);
                    Spacer.Spacer(SizeKt.f(ModifierCompanion.INSTANCE, 10), composer3);
                    TextComponent.Text(this.text, null, AppColors.textPrimary, TextUnits.sp(14), null, FontWeight.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 199680, 0, 131026);
                    // Closes the column node opened by startNode.
                    composer3.endGroup(true);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
