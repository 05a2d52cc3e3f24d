package t4;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Stand-in for part of kotlin.collections.MapsKt: j is mapOf. */
public class z_2 {
    public static Map j(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
