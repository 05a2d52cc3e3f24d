package graphics;

/** Stand-in for Compose's Color under an invented name: withAlpha is copy(alpha), white (as Q0.u_2). */
public final class ButtonStyle {
    public static final long white = Q0.u_2.c;

    private ButtonStyle() {
    }

    public static long withAlpha(long color, float alpha) {
        return Q0.u_2.c(color, alpha);
    }
}
