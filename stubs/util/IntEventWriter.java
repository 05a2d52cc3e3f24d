package util;

/** Stand-in for an R8 outline class (data-class hashCode and toString steps); each member hands on to A.n_2, l3.a_2 or W0.G_2. The put* members write a code and a value into an SDK bridge's SparseArray; concat and newBuilder join text. */
public class IntEventWriter {
    public static int addListHash(Object list, int hash, int multiplier) {
        return W0.G_2.b(list, hash, multiplier);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String tail) {
        return W0.G_2.m(builder, value, tail);
    }

    /** Puts first under firstKey and second under secondKey. */
    public static void putPair(Object first, android.util.SparseArray args, int firstKey, Object second, int secondKey) {
        args.put(firstKey, first);
        args.put(secondKey, second);
    }

    /** Puts code under codeKey and value under valueKey. */
    public static void putPair(int code, android.util.SparseArray args, int codeKey, int valueKey, String value) {
        args.put(codeKey, code);
        args.put(valueKey, value);
    }

    public static void putString(int code, android.util.SparseArray args, int codeKey, int valueKey, String value) {
        putPair(code, args, codeKey, valueKey, value);
    }

    public static void putCodeAndString(int code, android.util.SparseArray args, int codeKey, int valueKey, String value) {
        putPair(code, args, codeKey, valueKey, value);
    }

    /** Puts code under codeKey and value under valueKey. */
    public static void putCodeAndInt(int code, android.util.SparseArray args, int codeKey, int value, int valueKey) {
        args.put(codeKey, code);
        args.put(valueKey, value);
    }

    public static void putInt(int code, android.util.SparseArray args, int codeKey, int value, int valueKey) {
        putCodeAndInt(code, args, codeKey, value, valueKey);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String newBuilder(String first, Object second, String third) {
        return first + second + third;
    }
}
