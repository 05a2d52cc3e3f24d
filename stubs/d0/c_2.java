package d0;

/** Stand-in for Compose's LazyItemScope under its R8 name; composecore.Widgets.SCOPE is one. */
public interface c_2 {
}
