package strings;

import kotlin.text.StringsKt;

/** Stand-in name for kotlin.text.StringsKt. */
public class StringUtils {
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
