package t4;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for part of kotlin.collections.CollectionsKt; H is lastOrNull. */
public class n_2 {
    public static Object H(List list) {
        return CollectionsKt.lastOrNull(list);
    }
}
