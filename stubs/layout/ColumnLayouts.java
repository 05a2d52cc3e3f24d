package layout;

/** Stand-in for Compose's ColumnKt under an invented name: columnMeasurePolicy (c0.s_2.a). */
public final class ColumnLayouts {
    private ColumnLayouts() {
    }

    public static composecore.MeasurePolicy columnMeasurePolicy(Object arrangement, Object alignment, Object composer, int flags) {
        return c0.s_2.a(arrangement, alignment, composer, flags);
    }
}
