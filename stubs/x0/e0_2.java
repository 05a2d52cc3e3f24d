package x0;

/** Stand-in for Compose's CompositionLocalMap under its R8 name; composecore.Composer's local map is one. */
public interface e0_2 extends runtime.CompositionLocalMap {
}
