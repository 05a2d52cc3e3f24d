/*
 * Captures a modifier, a float weight, child content and bit fields for one
 * ShopUiHelpers.AspectRatioBox call and repeats that call with the Composer passed to invoke.
 */
package app.shop.ui2;

import androidx.compose.runtime.Composer;
import app.shop.compose.ShopUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WeightedBoxContent implements Function2 {
    public final int changedBits;
    public final F0.c_2 content;
    public final J0.o_2 modifier;
    public final float weight;
    public final int defaultBits;

    public WeightedBoxContent(J0.o_2 modifier, float weight, F0.c_2 content, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.weight = weight;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    // Re-runs the composable with the captured arguments on recomposition.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The float captured as weight is handed to AspectRatioBox as its second argument, and the
        // content lambda is passed through without being invoked here.
        int flags = x0.d_2.Y(this.changedBits | 1);
        ShopUiHelpers.AspectRatioBox(this.modifier, this.weight, this.content, (Composer) obj, flags, this.defaultBits);
        return Unit.INSTANCE;
    }
}
