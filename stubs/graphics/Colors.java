package graphics;

/** Stand-in for Compose's Color under an invented name: withAlpha is copy(alpha), black (as Q0.u_2). */
public final class Colors {
    public static final long black = Q0.u_2.b;

    private Colors() {
    }

    public static long withAlpha(long color, float alpha) {
        return Q0.u_2.c(color, alpha);
    }
}
