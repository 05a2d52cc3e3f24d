package G4;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in name for kotlin.jvm.internal.Intrinsics: a is areEqual, e is checkNotNullParameter, b checkNotNull. */
public class k_2 {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
