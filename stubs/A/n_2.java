package A;

/**
 * Stand-in for an R8 outline class. The hash steps of Kotlin's data-class hashCode: the running
 * value plus the field's hash, times the multiplier; y is the key-hash step of Compose's Layout.
 */
public class n_2 {
    public static int g(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int e(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static int f(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static void y(int hash, Object composer, int value, Object setter) {
        composecore.NodeFactory.setKeyHash(hash, composer, value, setter);
    }
}
