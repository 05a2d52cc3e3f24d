package c1;

/** Stand-in for a library holder R8 merged into TimeoutCanceller (kind 1, which the app never builds): c is its flag. */
public final class u_2 {
    public boolean c;
}
