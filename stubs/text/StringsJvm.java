package text;

/** Stand-in for an R8 outline class (kotlin.text.StringsKt); each member hands on to the one implementation. */
public class StringsJvm {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return O4.q_2.a1(text, prefix, ignoreCase);
    }
}
