package c0;

/** Stand-in for an R8 merge of Compose's Spacer and WindowInsetsPadding: a(modifier, composer) = Spacer, e(modifier) = navigationBarsPadding. */
public final class c_2 {
    private c_2() {
    }

    public static void a(Object modifier, Object composer) {
        composecore.Widgets.Spacer(modifier, (composecore.Composer) composer);
    }

    public static composecore.Modifier e(Object modifier) {
        return composecore.Modifier.navigationBarsPadding(modifier);
    }
}
