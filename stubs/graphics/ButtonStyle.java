package graphics;

/**
 * Stand-in for Compose's Color under an invented name: withAlpha is copy(alpha), white (as Q0.u_2);
 * actionColor is the app's accent (app.theme.AppColors).
 */
public final class ButtonStyle {
    public static final long white = Q0.u_2.c;
    public static final long actionColor = app.theme.AppColors.accent;

    private ButtonStyle() {
    }

    public static long withAlpha(long color, float alpha) {
        return Q0.u_2.c(color, alpha);
    }
}
