package app.login.flow;

/** Stand-in for Compose's Modifier under an invented name; composecore.Modifier implements it. */
public interface Modifier {
}
