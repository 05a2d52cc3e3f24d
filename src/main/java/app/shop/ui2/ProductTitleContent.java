/*
 * Replays one ShopUiHelpers.PriceDisplay call with the captured text, size, colour and bit fields,
 * using the Composer passed to invoke.
 */
package app.shop.ui2;

import androidx.compose.runtime.Composer;
import app.shop.compose.ShopUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductTitleContent implements Function2 {
    public final int changedBits;
    public final int size;
    public final long color;
    public final String text;
    public final int defaultBits;

    /**
     * Argument order differs from the call: size, changedBits, text, defaultBits, then color, so
     * swapped int arguments would still compile.
     */
    public ProductTitleContent(int size, int changedBits, String text, int defaultBits, long color) {
        this.text = text;
        this.size = size;
        this.color = color;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    // Re-runs the composable with the captured arguments on recomposition.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags = x0.d_2.Y(this.changedBits | 1);
        ShopUiHelpers.PriceDisplay(this.text, this.size, this.color, (Composer) obj, flags, this.defaultBits);
        return Unit.INSTANCE;
    }
}
