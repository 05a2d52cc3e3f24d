package z;

import java.io.Closeable;

/** Stand-in for an R8-merged class; s is kotlin.io.CloseableKt.closeFinally. */
public class c_2 {
    public static void s(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
