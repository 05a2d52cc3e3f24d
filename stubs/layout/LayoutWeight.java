package layout;

/** Stand-in for Compose's RowScope/ColumnScope weight under an invented name: weight(w) = Modifier.weight(w) (c0.T_2.a). */
public final class LayoutWeight {
    private LayoutWeight() {
    }

    public static composecore.Modifier weight(float weight) {
        return c0.T_2.a(weight);
    }
}
