package app.shop.ui2;

import androidx.compose.runtime.Composer;
import app.shop.compose.ShopUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of one ShopUiHelpers.ToggleButton call: label text, click callback,
 * modifier, enabled and selected flags, and two bit fields. It repeats that call with the Composer
 * handed to invoke and ignores the second invoke argument.
 */
public final class ToggleOptionContent implements Function2 {
    public final int changedBits;
    public final Function0 onClick;
    public final boolean enabled;
    public final J0.o_2 modifier;
    public final boolean selected;
    public final String text;
    public final int defaultBits;

    public ToggleOptionContent(String text, Function0 onClick, J0.o_2 modifier, boolean enabled, boolean selected, int changedBits, int defaultBits) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    // Re-runs the composable with the captured arguments on recomposition.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only changedBits is adjusted, by setting its lowest bit before Y; the enabled and
        // selected flags are passed exactly as captured, and since they are final, changing them
        // needs a new instance.
        int flags = x0.d_2.Y(this.changedBits | 1);
        ShopUiHelpers.ToggleButton(this.text, this.onClick, this.modifier, this.enabled, this.selected, (Composer) obj, flags, this.defaultBits);
        return Unit.INSTANCE;
    }
}
