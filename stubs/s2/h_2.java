package s2;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Stand-in for an R8-merged class; d is kotlin.collections.SetsKt.setOf. */
public class h_2 {
    public static Set d(Object[] elements) {
        return SetsKt.setOf(elements);
    }
}
