package util;

/** Stand-in for an R8 outline class (data-class hashCode and toString steps); each member hands on to A.n_2, l3.a_2 or W0.G_2; updateIfChanged and updateCompositeKeyHash are the key-hash step of Compose's Layout. */
public class ComposeGroupUtil {
    public static int mixHash(int value, int hash, int multiplier) {
        return A.n_2.e(value, hash, multiplier);
    }

    public static void updateIfChanged(int hash, Object composer, int value, Object setter) {
        A.n_2.y(hash, composer, value, setter);
    }

    public static void updateCompositeKeyHash(int hash, Object composer, int value, Object setter) {
        A.n_2.y(hash, composer, value, setter);
    }
}
