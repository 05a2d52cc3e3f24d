package z;

import java.io.Closeable;

/** Stand-in for an R8 merge: s is kotlin.io.CloseableKt.closeFinally; its Compose members: e and g hold built icons. */
public final class c_2 {
    public static W0.g_2 e;
    public static W0.g_2 g;

    private c_2() {
    }

    public static void s(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
