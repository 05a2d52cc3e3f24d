package t4;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for part of kotlin.collections.CollectionsKt: n is listOf, m getLastIndex, r throwIndexOverflow. */
public class o_2 {
    public static List n(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static int m(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static void r() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
