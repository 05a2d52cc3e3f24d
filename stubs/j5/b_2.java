package j5;

import java.io.Closeable;

/** Stand-in name for OkHttp's internal Util: d is closeQuietly. */
public final class b_2 {
    private b_2() {
    }

    public static void d(Closeable closeable) {
        okhttp3.internal.Util.closeQuietly(closeable);
    }
}
