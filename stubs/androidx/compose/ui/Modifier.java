package androidx.compose.ui;

/** Stand-in for Compose's Modifier under its real name; composecore.Modifier implements it. */
public interface Modifier {
}
