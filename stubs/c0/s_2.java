package c0;

/** Stand-in for Compose's ColumnKt under its R8 name: a(verticalArrangement, horizontalAlignment, composer, flags) = columnMeasurePolicy. */
public final class s_2 {
    private s_2() {
    }

    public static composecore.MeasurePolicy a(Object arrangement, Object alignment, Object composer, int flags) {
        return composecore.MeasurePolicy.column(arrangement, alignment);
    }
}
