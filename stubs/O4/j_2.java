package O4;

import kotlin.text.StringsKt;

/**
 * Stand-in name for part of kotlin.text.StringsKt: J1 trimEnd, n1 isBlank, I1 trim, D1 substringAfter,
 * d1 contains, H1 take, w1 removeSuffix.
 */
public class j_2 {
    public static String J1(char[] chars, String text) {
        return StringsKt.trimEnd(text, chars);
    }

    public static boolean n1(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence I1(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String D1(String text, String delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    public static boolean d1(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static String H1(int count, String text) {
        return StringsKt.take(text, count);
    }

    public static String w1(String text, String suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }
}
