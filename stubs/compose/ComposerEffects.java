package compose;

/** Stand-in for an R8 outline class (data-class hashCode and toString steps); each member hands on to A.n_2, l3.a_2 or W0.G_2; apply stands in for the SDK's invented text transform and decodes nothing. */
public class ComposerEffects {
    /** Stands in for an invented text transform of the SDK's; decodes nothing: hands its argument back. */
    public static String apply(String text) {
        return text;
    }

    public static int mixStringHash(int hash, int multiplier, Object value) {
        return l3.a_2.a(hash, multiplier, value);
    }
}
