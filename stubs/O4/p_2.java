package O4;

import kotlin.text.StringsKt;

/** Stand-in name for part of kotlin.text.StringsKt: R0 is toDoubleOrNull. */
public class p_2 {
    public static Double R0(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
