package g0;

/** Stand-in for Compose's PagerScope under its R8 name; composecore.Widgets.SCOPE is one. */
public interface y_2 {
}
