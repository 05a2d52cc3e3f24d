package c0;

/** Stand-in for Compose's ColumnScope under its R8 name; composecore.Widgets.SCOPE is one. */
public interface v_2 {
}
