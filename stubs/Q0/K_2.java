package Q0;

/** Stand-in for an R8 merge of Compose's RectangleShape (a_4) and Color(argb) (d). */
public final class K_2 {
    public static final composecore.Graphics.Shape a_4 = composecore.Graphics.Shape.RECTANGLE;

    private K_2() {
    }

    public static long d(long argb) {
        return composecore.Graphics.color(argb);
    }
}
