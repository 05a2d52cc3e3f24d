package x0;

/** Stand-in for Compose's DisposableEffectScope under its R8 name; composecore.Widgets.SCOPE is one. */
public interface E_2 {
}
