/*
 * Stores all ten arguments of one ShopUiHelpers.ViewPhoneRightSheetScaffold call: three strings,
 * an icon, a colour, selected and visible flags, a click callback and two bit fields. invoke
 * issues the call again with the Composer it receives as its first argument and leaves the second
 * argument unused.
 */
package app.shop.ui2;

import androidx.compose.runtime.Composer;
import app.shop.compose.ShopUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProductSheetContent implements Function2 {
    public final String label;
    public final String subtitle;
    public final String title;
    public final W0.g_2 icon;
    public final long color;
    public final boolean selected;
    public final boolean visible;
    public final Function0 onClick;
    public final int changedBits;
    public final int defaultBits;

    public ProductSheetContent(String label, String subtitle, String title, W0.g_2 icon, long color, boolean selected, boolean visible, Function0 onClick, int changedBits, int defaultBits) {
        this.label = label;
        this.subtitle = subtitle;
        this.title = title;
        this.icon = icon;
        this.color = color;
        this.selected = selected;
        this.visible = visible;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    // Re-runs the composable with the captured arguments on recomposition.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The callback and both boolean flags are forwarded as captured; only the changed bits
        // pass through Y, while defaultBits goes through unaltered.
        Function0 function0 = this.onClick;
        int flags = x0.d_2.Y(this.changedBits | 1);
        ShopUiHelpers.ViewPhoneRightSheetScaffold(this.label, this.subtitle, this.title, this.icon, this.color, this.selected, this.visible, function0, (Composer) obj, flags, this.defaultBits);
        return Unit.INSTANCE;
    }
}
