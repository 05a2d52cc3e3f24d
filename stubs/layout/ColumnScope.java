package layout;

/** Stand-in for Compose's ColumnScope under an invented name; composecore.Widgets.SCOPE is one. */
public interface ColumnScope {
}
