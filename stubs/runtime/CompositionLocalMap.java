package runtime;

/** Stand-in for Compose's CompositionLocalMap under an invented name; x0.e0_2 extends it. */
public interface CompositionLocalMap {
}
