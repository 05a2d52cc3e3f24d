package graphics;

/** Stand-in for Compose's RectangleShape under an invented name: rectangle and shape (Q0.K_2.a_4). */
public final class Border {
    public static final composecore.Graphics.Shape rectangle = Q0.K_2.a_4;
    public static final composecore.Graphics.Shape shape = Q0.K_2.a_4;

    private Border() {
    }
}
