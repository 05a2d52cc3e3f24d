package layout;

/** Stand-in for Compose's RowKt under an invented name: create and rowMeasurePolicy both make a row policy (c0.Q_2.a). */
public final class BoxLayouts {
    private BoxLayouts() {
    }

    public static composecore.MeasurePolicy create(Object arrangement, Object alignment, Object composer, int flags) {
        return c0.Q_2.a(arrangement, alignment, composer, flags);
    }

    public static composecore.MeasurePolicy rowMeasurePolicy(Object arrangement, Object alignment, Object composer, int flags) {
        return c0.Q_2.a(arrangement, alignment, composer, flags);
    }
}
