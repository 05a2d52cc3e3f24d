package app.login.flow;

/** Stand-in for Compose's ComposedModifier under an invented name: materialize, the modifier as it is (J0.a_2.d). */
public final class ComposedModifier {
    private ComposedModifier() {
    }

    public static composecore.Modifier materialize(Object modifier, Object composer) {
        return J0.a_2.d(modifier, composer);
    }

    public static composecore.Modifier materializeModifier(Object modifier, Object composer) {
        return J0.a_2.d(modifier, composer);
    }
}
