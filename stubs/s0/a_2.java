package s0;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for an R8-merged class; f is kotlin.collections.CollectionsKt.listOf of one element, b builds a u4.b_2 list. */
public class a_2 {
    public static <T> List<T> f(T element) {
        return CollectionsKt.listOf(element);
    }

    public static List b(u4.b_2 builder) {
        return builder;
    }
}
