package O4;

import kotlin.text.StringsKt;

/** Stand-in name for part of kotlin.text.StringsKt: J1 trimEnd, n1 isBlank, I1 trim, D1 substringAfter. */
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
}
