package graphics;

/** Stand-in for Compose's Color under an invented name: withAlpha is copy(alpha), and the colour constants (as Q0.u_2). */
public final class ColorValues {
    public static final long black = Q0.u_2.b;
    public static final long white = Q0.u_2.c;
    public static final long transparent = Q0.u_2.f;

    private ColorValues() {
    }

    public static long withAlpha(long color, float alpha) {
        return Q0.u_2.c(color, alpha);
    }
}
