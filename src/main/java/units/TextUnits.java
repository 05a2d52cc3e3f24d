package units;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Text helpers of the app: an amount in cents shown in yuan (with two decimals, or as short as it
 * goes), a count shown in 万 above ten thousand. R8 merged Compose's sp units in here under four
 * names (they hand on to the Compose stand-in).
 */
public final class TextUnits {
    private TextUnits() {
    }

    public static String formatCents(Integer cents) {
        return String.format(Locale.ROOT, "%.2f", cents / 100.0);
    }

    /** Cents in yuan without trailing zeros: 5900 is "59", 1990 "19.9", 1999 "19.99"; null is "0". */
    public static String formatAmount(Integer cents) {
        if (cents == null) {
            return "0";
        }
        return BigDecimal.valueOf(cents.longValue(), 2).stripTrailingZeros().toPlainString();
    }

    /** A count as people read it: below ten thousand as it is, above in 万 with one decimal (12345 is "1.2万"). */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return BigDecimal.valueOf(count / 1000, 1).stripTrailingZeros().toPlainString() + "万";
    }

    public static long sp(double value) {
        return composecore.Graphics.sp((float) value);
    }

    public static long spDecimal(double value) {
        return composecore.Graphics.sp((float) value);
    }

    public static long spF(double value) {
        return composecore.Graphics.sp((float) value);
    }

    public static long spOf(int value) {
        return composecore.Graphics.sp(value);
    }
}
