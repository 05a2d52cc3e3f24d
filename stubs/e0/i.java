package e0;

/** Stand-in for Compose's LazyGridItemScope under its R8 name; composecore.Widgets.SCOPE is one. */
public interface i {
}
