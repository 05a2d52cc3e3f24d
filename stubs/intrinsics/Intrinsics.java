package intrinsics;

/** Stand-in name for kotlin.jvm.internal.Intrinsics; checkParameter is checkNotNullParameter. */
public class Intrinsics extends G4.Intrinsics {
    public static void checkParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }
}
