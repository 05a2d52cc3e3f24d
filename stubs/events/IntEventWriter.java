package events;

/** Stand-in for an R8 outline class (data-class hashCode and toString steps); each member hands on to A.n_2, l3.a_2 or W0.G_2. */
public class IntEventWriter {
    public static int addHash(Object list, int hash, int multiplier) {
        return W0.G_2.b(list, hash, multiplier);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String tail) {
        return W0.G_2.m(builder, value, tail);
    }

    public static String appendToString(StringBuilder builder, Object value, String tail) {
        return W0.G_2.m(builder, value, tail);
    }

    public static int combineListHash(Object list, int hash, int multiplier) {
        return W0.G_2.b(list, hash, multiplier);
    }

    public static String buildString(StringBuilder builder, Object value, String tail) {
        return W0.G_2.m(builder, value, tail);
    }
}
