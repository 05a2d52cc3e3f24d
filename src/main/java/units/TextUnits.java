package units;

import java.util.Locale;

/**
 * Text helpers of the app: an amount in cents shown in yuan with two decimals. R8 merged Compose's
 * sp units in here under four names (they hand on to C.e_2).
 */
public final class TextUnits {
    private TextUnits() {
    }

    public static String formatCents(Integer cents) {
        return String.format(Locale.ROOT, "%.2f", cents / 100.0);
    }

    public static long sp(double value) {
        return C.e_2.K(value);
    }

    public static long spDecimal(double value) {
        return C.e_2.K(value);
    }

    public static long spF(double value) {
        return C.e_2.K(value);
    }

    public static long spOf(int value) {
        return C.e_2.L(value);
    }
}
