package layout;

/** Stand-in for Compose's RowKt under an invented name: rowMeasurePolicy (c0.Q_2.a). */
public final class RowLayouts {
    private RowLayouts() {
    }

    public static composecore.MeasurePolicy rowMeasurePolicy(Object arrangement, Object alignment, Object composer, int flags) {
        return c0.Q_2.a(arrangement, alignment, composer, flags);
    }
}
