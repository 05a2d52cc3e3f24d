package androidx.compose.animation;

/**
 * Stand-in for Compose's AnimatedVisibilityKt under its R8 name: b(visible, modifier, enter, exit,
 * label, content, composer, flags, defaults) is AnimatedVisibility. It snaps.
 */
public final class a_2 {
    private a_2() {
    }

    public static void b(boolean visible, Object modifier, Object enter, Object exit, String label, Object content, Object composer,
            int flags, int defaults) {
        composecore.Widgets.AnimatedVisibility(visible, modifier, content, (composecore.Composer) composer);
    }
}
