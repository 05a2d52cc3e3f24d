package c0;

/** Stand-in for Compose's RowKt under its R8 name: a(horizontalArrangement, verticalAlignment, composer, flags) = rowMeasurePolicy. */
public final class Q_2 {
    private Q_2() {
    }

    public static composecore.MeasurePolicy a(Object arrangement, Object alignment, Object composer, int flags) {
        return composecore.MeasurePolicy.row(arrangement, alignment);
    }
}
