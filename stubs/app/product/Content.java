package app.product;

/** Stand-in for an R8 merge; clip is Compose's clip (I4.a_2.Y). */
public final class Content {
    private Content() {
    }

    public static composecore.Modifier clip(Object modifier, Object shape) {
        return I4.a_2.Y(modifier, shape);
    }
}
