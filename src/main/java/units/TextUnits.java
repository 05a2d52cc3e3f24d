package units;

import java.util.Locale;

/**
 * Text helpers of the app: an amount in cents shown in yuan with two decimals.
 */
public final class TextUnits {
    private TextUnits() {
    }

    public static String formatCents(Integer cents) {
        return String.format(Locale.ROOT, "%.2f", cents / 100.0);
    }
}
