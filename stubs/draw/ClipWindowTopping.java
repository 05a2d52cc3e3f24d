package draw;

/** Stand-in for Compose's clip under an invented name (I4.a_2.Y). */
public final class ClipWindowTopping {
    private ClipWindowTopping() {
    }

    public static composecore.Modifier clip(Object modifier, Object shape) {
        return I4.a_2.Y(modifier, shape);
    }
}
