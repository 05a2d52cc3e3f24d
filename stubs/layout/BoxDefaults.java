package layout;

/** Stand-in for Compose's BoxKt under an invented name: boxMeasurePolicy / rememberBoxMeasurePolicy (c0.o_2.e), Box(modifier) with no content (c0.o_2.a). */
public final class BoxDefaults {
    private BoxDefaults() {
    }

    public static composecore.MeasurePolicy boxMeasurePolicy(Object alignment, boolean propagateMin) {
        return c0.o_2.e(alignment, propagateMin);
    }

    public static composecore.MeasurePolicy rememberBoxMeasurePolicy(Object alignment, boolean propagateMin) {
        return c0.o_2.e(alignment, propagateMin);
    }

    public static void Box(Object modifier, Object composer, int flags) {
        c0.o_2.a(modifier, composer, flags);
    }
}
