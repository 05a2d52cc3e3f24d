package lazy;

/** Stand-in for Compose's LazyItemScope under an invented name; composecore.Widgets.SCOPE is one. */
public interface LazyItemScope {
}
