package t4;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Stand-in for part of kotlin.collections.CollectionsKt: H lastOrNull, C firstOrNull, L take, x distinct,
 * v chunked into rows of four, F joinToString (null arguments take the defaults).
 */
public class n_2 {
    public static Object H(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static Object C(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static List L(Iterable list, int count) {
        return CollectionsKt.take(list, count);
    }

    public static List x(Iterable list) {
        return CollectionsKt.distinct(list);
    }

    public static List v(Iterable list) {
        return CollectionsKt.chunked(list, 4);
    }

    public static String F(Iterable list, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) {
        return CollectionsKt.joinToString(list, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }
}
