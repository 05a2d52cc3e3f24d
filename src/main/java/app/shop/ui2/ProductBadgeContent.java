/*
 * Restarts one of three text composables in ShopUiHelpers with the captured text, enabled flag and
 * bit fields. type chooses the target: 0 for ReturnAmountText, 1 for PriceAmountText and any other
 * value for PlatformBadge.
 */
package app.shop.ui2;

import androidx.compose.runtime.Composer;
import app.shop.compose.ShopUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductBadgeContent implements Function2 {
    public final int changedBits;
    public final boolean enabled;
    public final String text;
    // Selects which composable this instance restarts.
    public final int type;
    public final int defaultBits;

    /**
     * Constructor arguments arrive in a different order from the fields: changedBits, defaultBits
     * and type are the second, third and fourth arguments, and enabled comes last, so callers must
     * follow this order rather than the field order.
     */
    public ProductBadgeContent(String str, int i, int i2, int i3, boolean z) {
        this.type = i3;
        this.text = str;
        this.enabled = z;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    // Re-runs the composable with the captured arguments on recomposition.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        switch (i) {
            case 0:
                int flags = x0.d_2.Y(this.changedBits | 1);
                ShopUiHelpers.ReturnAmountText(this.text, this.enabled, (Composer) obj, flags, this.defaultBits);
                return Unit.INSTANCE;
            case 1:
                int flags2 = x0.d_2.Y(this.changedBits | 1);
                ShopUiHelpers.PriceAmountText(this.text, this.enabled, (Composer) obj, flags2, this.defaultBits);
                return Unit.INSTANCE;
            default:
                int flags3 = x0.d_2.Y(this.changedBits | 1);
                ShopUiHelpers.PlatformBadge(this.text, this.enabled, (Composer) obj, flags3, this.defaultBits);
                return Unit.INSTANCE;
        }
    }
}
