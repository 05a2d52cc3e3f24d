package effects;

/** Stand-in for an R8 outline class (data-class hashCode and toString steps); each member hands on to A.n_2, l3.a_2 or W0.G_2; endNodes closes three Compose groups. */
public class ComposerEffects {
    public static int addHash(int hash, int multiplier, Object value) {
        return l3.a_2.a(hash, multiplier, value);
    }

    public static int combineHash(int hash, int multiplier, Object value) {
        return l3.a_2.a(hash, multiplier, value);
    }

    public static int stringHash(int hash, int multiplier, Object value) {
        return l3.a_2.a(hash, multiplier, value);
    }

    public static void endNodes(Object composer, boolean first, boolean second, boolean third) {
        l3.a_2.j(composer, first, second, third);
    }
}
