package c0;

/** Stand-in for Compose's BoxKt under its R8 name: e(alignment, propagateMinConstraints) = the box measure policy, a(modifier, composer, flags) = Box(modifier) with no content. */
public final class o_2 {
    private o_2() {
    }

    public static composecore.MeasurePolicy e(Object alignment, boolean propagateMin) {
        return composecore.MeasurePolicy.box(alignment, propagateMin);
    }

    public static void a(Object modifier, Object composer, int flags) {
        composecore.Widgets.Layout(modifier, composecore.MeasurePolicy.BOX, null, (composecore.Composer) composer);
    }
}
