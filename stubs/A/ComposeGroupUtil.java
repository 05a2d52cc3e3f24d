package A;

/** Stand-in for an R8 outline class (data-class hashCode and toString steps); each member hands on to A.n_2, l3.a_2 or W0.G_2. */
public class ComposeGroupUtil {
    public static int combineHash(int value, int hash, int multiplier) {
        return A.n_2.e(value, hash, multiplier);
    }

    public static int e(int value, int hash, int multiplier) {
        return A.n_2.e(value, hash, multiplier);
    }

    public static int g(int hash, int multiplier, boolean value) {
        return A.n_2.g(hash, multiplier, value);
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return A.n_2.g(hash, multiplier, value);
    }

    public static int hashWithBoolean(int hash, int multiplier, boolean value) {
        return A.n_2.g(hash, multiplier, value);
    }

    public static int hashWithInt(int value, int hash, int multiplier) {
        return A.n_2.e(value, hash, multiplier);
    }
}
