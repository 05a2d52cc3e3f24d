package app.effects;

/** Stand-in for an R8 outline class; endGroups closes three Compose groups in a row (l3.a_2.j); mixHash is a data-class hashCode step (l3.a_2.a). */
public final class ComposerEffects {
    private ComposerEffects() {
    }

    public static int mixHash(int hash, int multiplier, Object value) {
        return l3.a_2.a(hash, multiplier, value);
    }

    public static void endGroups(Object composer, boolean first, boolean second, boolean third) {
        l3.a_2.j(composer, first, second, third);
    }
}
