package androidx.compose.foundation;

/** Stand-in for Compose's ClickableKt under its real name: f is clickable (a_2.f). */
public final class ClickableKt {
    private ClickableKt() {
    }

    public static composecore.Modifier f(Object modifier, boolean enabled, String label, Object onClick, int defaults) {
        return a_2.f(modifier, enabled, label, onClick, defaults);
    }
}
