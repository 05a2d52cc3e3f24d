package C;

/**
 * Stand-in for an R8 merge under an invented name: readFlag reads a Boolean State (C.e_2.f),
 * clamp is kotlin.ranges' coerceIn, formatValue an amount in cents as text
 * (units.TextUnits.formatAmount).
 */
public final class TextUnits {
    private TextUnits() {
    }

    public static boolean readFlag(Object state) {
        return e_2.f(state);
    }

    public static int clamp(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static String formatValue(int cents) {
        return units.TextUnits.formatAmount(cents);
    }
}
