package app.io;

/** Stand-in for an R8 outline class (kotlin.io.CloseableKt.closeFinally); each member hands on to the one implementation. */
public class Closeables {
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        z.c_2.s(closeable, cause);
    }
}
