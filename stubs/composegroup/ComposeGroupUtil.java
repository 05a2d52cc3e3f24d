package composegroup;

/** Stand-in for an R8 outline class (data-class hashCode and toString steps); each member hands on to A.n_2, l3.a_2 or W0.G_2. */
public class ComposeGroupUtil {
    public static int mixBooleanHash(int hash, int multiplier, boolean value) {
        return A.n_2.g(hash, multiplier, value);
    }

    public static int mixIntHash(int value, int hash, int multiplier) {
        return A.n_2.e(value, hash, multiplier);
    }
}
