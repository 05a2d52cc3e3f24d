package app.util;

/**
 * The app's shared helpers; the members below are outlined library calls that hand on to the one
 * implementation in stubs/.
 */
public final class AppUtils {
    public static void closeWithSuppressed(java.io.Closeable closeable, Throwable cause) {
        z.c_2.s(closeable, cause);
    }

    public static String concat(String first, String second) {
        return A.n_2.p(first, second);
    }

    public static okhttp3.Response execute(okhttp3.Request.Builder builder, okhttp3.Call.Factory client) {
        return A.n_2.m(builder, client);
    }

    public static okhttp3.Request.Builder newRequest(String url, String name1, String value1, String name2, String value2) {
        return A.n_2.i(url, name1, value1, name2, value2);
    }

    /** CameraXExecutors.directExecutor(): runs each command at once on the calling thread. */
    public static D.a_2 getSharedInstance() {
        return D.a_2.a;
    }

    /** ContextCompat.getMainExecutor(context): runs each command on the main thread. */
    public static java.util.concurrent.Executor getMainThreadExecutor(android.content.Context context) {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            return context.getMainExecutor();
        }
        android.os.Handler handler = new android.os.Handler(context.getMainLooper());
        return handler::post;
    }
}
