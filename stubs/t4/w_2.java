package t4;

import java.util.Map;
import kotlin.collections.MapsKt;

/** Stand-in name for kotlin.collections.EmptyMap; a is the empty map. */
public class w_2 {
    public static final Map a = MapsKt.emptyMap();
}
