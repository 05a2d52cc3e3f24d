package j0;

/** Stand-in for Compose's RoundedCornerShapeKt under its R8 name: a(dp) = RoundedCornerShape(dp), field a = CircleShape. */
public final class e_2 {
    public static final composecore.Graphics.Shape a = composecore.Graphics.Shape.CIRCLE;

    private e_2() {
    }

    public static composecore.Graphics.Shape a(float radius) {
        return composecore.Graphics.Shape.rounded(radius);
    }
}
