package groups;

/** Stand-in for the key-hash step of Compose's Layout under an invented name (A.n_2.y). */
public final class ComposeGroupUtil {
    private ComposeGroupUtil() {
    }

    public static void applyKeyHash(int hash, Object composer, int value, Object setter) {
        A.n_2.y(hash, composer, value, setter);
    }
}
