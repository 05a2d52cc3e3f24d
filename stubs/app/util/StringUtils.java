package app.util;

/** Stand-in for an R8 outline class (kotlin.text.StringsKt); each member hands on to the one implementation. */
public class StringUtils {
    public static boolean isEmpty(CharSequence text) {
        return O4.j_2.n1(text);
    }

    public static String trimEnd(char[] chars, String text) {
        return O4.j_2.J1(chars, text);
    }
}
