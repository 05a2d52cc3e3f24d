package l3;

/** Stand-in for an R8 outline class (data-class hashCode and toString steps); each member hands on to A.n_2, l3.a_2 or W0.G_2. */
public class ComposerEffects {
    public static int a(int hash, int multiplier, Object value) {
        return l3.a_2.a(hash, multiplier, value);
    }

    public static String appendIntAndBuild(StringBuilder builder, Object value, String tail) {
        return W0.G_2.m(builder, value, tail);
    }

    public static String c(StringBuilder builder, Object value, String tail) {
        return W0.G_2.m(builder, value, tail);
    }

    public static int combineHash(int hash, int multiplier, Object value) {
        return l3.a_2.a(hash, multiplier, value);
    }

    public static int hashString(int hash, int multiplier, Object value) {
        return l3.a_2.a(hash, multiplier, value);
    }

    public static int hashWithString(int hash, int multiplier, Object value) {
        return l3.a_2.a(hash, multiplier, value);
    }
}
