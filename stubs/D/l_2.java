package D;

/** Stand-in for an R8 merge; its Compose members: d holds a built icon, o0() is a library icon (a stand-in ring). */
public final class l_2 {
    public static W0.g_2 d;

    private l_2() {
    }

    /** CameraX's Threads.checkMainThread: throws off the main thread. */
    public static void r() {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    public static W0.g_2 o0() {
        return composecore.Vectors.standardIcon(2);
    }
}
