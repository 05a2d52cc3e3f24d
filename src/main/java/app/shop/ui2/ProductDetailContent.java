/*
 * Captures the arguments of one ShopUiHelpers.ClickableText call (text, click callback, modifier,
 * colour, font size and both bit fields) so invoke can repeat that call with a new Composer; the
 * second invoke argument is ignored.
 */
package app.shop.ui2;

import androidx.compose.runtime.Composer;
import app.shop.compose.ShopUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProductDetailContent implements Function2 {
    public final int changedBits;
    public final Function0 onClick;
    public final J0.o_2 modifier;
    public final long color;
    public final long fontSize;
    public final int defaultBits;
    public final String text;

    /**
     * Colour and font size are stored and passed on as raw longs exactly as given; nothing here
     * unpacks or checks them.
     */
    public ProductDetailContent(String text, Function0 onClick, J0.o_2 modifier, long color, long fontSize, int changedBits, int defaultBits) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    // Re-runs the composable with the captured arguments on recomposition.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags = x0.d_2.Y(this.changedBits | 1);
        ShopUiHelpers.ClickableText(this.text, this.onClick, this.modifier, this.color, this.fontSize, (Composer) obj, flags, this.defaultBits);
        return Unit.INSTANCE;
    }
}
