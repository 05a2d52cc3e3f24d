package app.group;

/**
 * Stand-in for an R8 outline class; setCompositeKeyHash is the key-hash step of Compose's Layout
 * (A.n_2.y), startBuilder a StringBuilder of two strings.
 */
public final class ComposeGroupUtil {
    private ComposeGroupUtil() {
    }

    public static void setCompositeKeyHash(int hash, Object composer, int value, Object setter) {
        A.n_2.y(hash, composer, value, setter);
    }

    public static StringBuilder startBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
