package draw;

/** Stand-in for Compose's clip and border under an invented name (I4.a_2.Y, I4.a_2.O). */
public final class Content {
    private Content() {
    }

    public static composecore.Modifier clip(Object modifier, Object shape) {
        return I4.a_2.Y(modifier, shape);
    }

    public static composecore.Modifier border(Object modifier, float width, long color, Object shape) {
        return I4.a_2.O(modifier, width, color, shape);
    }
}
