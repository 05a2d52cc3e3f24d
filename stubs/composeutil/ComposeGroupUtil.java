package composeutil;

/**
 * Stand-in for the key-hash step of Compose's Layout under an invented name (A.n_2.y); mixHash is
 * R8's outlined hash step of data classes (A.n_2.e).
 */
public final class ComposeGroupUtil {
    private ComposeGroupUtil() {
    }

    public static void updateCompositeKeyHash(int hash, Object composer, int value, Object setter) {
        A.n_2.y(hash, composer, value, setter);
    }

    public static void applyCompositeKeyHash(int hash, Object composer, int value, Object setter) {
        A.n_2.y(hash, composer, value, setter);
    }

    public static int mixHash(int value, int hash, int multiplier) {
        return A.n_2.e(value, hash, multiplier);
    }
}
