package I4;

/**
 * Stand-in for an R8 merge of Compose functions: Y(modifier, shape) = clip, O(modifier, width,
 * color, shape) = border, p0(resId, composer) = painterResource; a_4 holds a built icon.
 */
public final class a_2 {
    public static W0.g_2 a_4;

    private a_2() {
    }

    public static composecore.Modifier Y(Object modifier, Object shape) {
        return composecore.Modifier.clip(modifier, shape);
    }

    public static composecore.Modifier O(Object modifier, float width, long color, Object shape) {
        return composecore.Modifier.border(modifier, width, color, shape);
    }

    public static composecore.Vectors.Painter p0(int id, Object composer) {
        return composecore.Vectors.painterResource(id, (composecore.Composer) composer);
    }
}
