package androidx.compose.runtime;

/** Stand-in for Compose's Composer under its real name; the code only casts to it. composecore.Composer implements it. */
public interface Composer {
}
