package shapes;

/** Stand-in for Compose's RoundedCornerShape under an invented name: rounded(dp) (j0.e_2.a). */
public final class Brushes {
    private Brushes() {
    }

    public static composecore.Graphics.Shape rounded(float radius) {
        return j0.e_2.a(radius);
    }
}
