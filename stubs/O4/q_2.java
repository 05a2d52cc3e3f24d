package O4;

import kotlin.text.StringsKt;

/** Stand-in name for part of kotlin.text.StringsKt: a1 startsWith, S0 endsWith, Y0 removePrefix. */
public class q_2 {
    public static boolean a1(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean S0(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static String Y0(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }
}
