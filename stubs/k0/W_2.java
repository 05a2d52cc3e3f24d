package k0;

/** Stand-in for Compose's KeyboardActionScope under its R8 name; composecore.Widgets.SCOPE is one. */
public interface W_2 {
}
