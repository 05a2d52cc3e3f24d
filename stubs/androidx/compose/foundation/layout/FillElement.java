package androidx.compose.foundation.layout;

/** Stand-in for Compose's FillElement (the fillMaxSize modifier) under its real name; composecore.Modifier implements it. */
public interface FillElement {
}
