/*
 * Captures the text, colour, size and bit field of one ShopUiHelpers.TextLabel call and replays it
 * with the Composer given to invoke, ignoring invoke's second argument.
 */
package app.shop.ui2;

import androidx.compose.runtime.Composer;
import app.shop.compose.ShopUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductListContent implements Function2 {
    public final int changedBits;
    public final long color;
    public final String text;
    public final int size;

    /**
     * The constructor takes size first and text third, while the TextLabel call passes text,
     * colour, then size.
     */
    public ProductListContent(int size, long color, String text, int changedBits) {
        this.text = text;
        this.color = color;
        this.size = size;
        this.changedBits = changedBits;
    }

    // Re-runs the composable with the captured arguments on recomposition.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags = x0.d_2.Y(this.changedBits | 1);
        ShopUiHelpers.TextLabel(this.text, this.color, this.size, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
