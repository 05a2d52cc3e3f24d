package androidx.compose.animation;

/**
 * Stand-in for Compose's AnimatedVisibilityKt under its R8 name: b(visible, modifier, enter, exit,
 * label, composer, flags) is AnimatedVisibility with its one content, which R8 moved into the
 * function: the tab indicator app.shop.ui.ComposableLambdas.indicatorContent. It snaps.
 */
public final class a_2 {
    private a_2() {
    }

    public static void b(boolean visible, Object modifier, Object enter, Object exit, String label, Object composer, int flags) {
        composecore.Widgets.AnimatedVisibility(visible, modifier, app.shop.ui.ComposableLambdas.indicatorContent,
                (composecore.Composer) composer);
    }
}
