package compose;

/** Stand-in for an R8 outline class (data-class hashCode and toString steps); each member hands on to A.n_2, l3.a_2 or W0.G_2. */
public class ComposeGroupUtil {
    public static int booleanHash(int hash, int multiplier, boolean value) {
        return A.n_2.g(hash, multiplier, value);
    }
}
