package brush;

/**
 * Stand-in for Compose's RoundedCornerShape(dp) under an invented name: the code clips with
 * solid(radius) (WalletCardGroupContent).
 */
public final class Brushes {
    private Brushes() {
    }

    public static composecore.Graphics.Shape solid(float radius) {
        return j0.e_2.a(radius);
    }
}
