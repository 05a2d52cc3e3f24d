package s0;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for an R8-merged class; f is kotlin.collections.CollectionsKt.listOf of one element. */
public class a_2 {
    public static <T> List<T> f(T element) {
        return CollectionsKt.listOf(element);
    }
}
