package layout;

/** Stand-in for Compose's ColumnKt under an invented name: columnMeasurePolicy and create both make a column policy (c0.s_2.a). */
public final class BoxMeasure {
    private BoxMeasure() {
    }

    public static composecore.MeasurePolicy columnMeasurePolicy(Object arrangement, Object alignment, Object composer, int flags) {
        return c0.s_2.a(arrangement, alignment, composer, flags);
    }

    public static composecore.MeasurePolicy create(Object arrangement, Object alignment, Object composer, int flags) {
        return c0.s_2.a(arrangement, alignment, composer, flags);
    }
}
