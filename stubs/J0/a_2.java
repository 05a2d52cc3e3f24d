package J0;

/** Stand-in for Compose's ComposedModifier under its R8 name: d(modifier, composer) = materialize, the modifier as it is. */
public final class a_2 {
    private a_2() {
    }

    public static composecore.Modifier d(Object modifier, Object composer) {
        return composecore.Modifier.of(modifier);
    }
}
