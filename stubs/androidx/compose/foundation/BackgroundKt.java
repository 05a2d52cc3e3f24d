package androidx.compose.foundation;

/** Stand-in for Compose's BackgroundKt under its real name: b is background (a_2.b). */
public final class BackgroundKt {
    private BackgroundKt() {
    }

    public static composecore.Modifier b(Object modifier, long color, Object shape) {
        return a_2.b(modifier, color, shape);
    }
}
