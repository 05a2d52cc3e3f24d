package A;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for an R8 outline class: the hash steps of Kotlin's data-class hashCode (the running
 * value plus the field's hash, times the multiplier), string concatenation, OkHttp's request
 * building and execution, and y, the key-hash step of Compose's Layout.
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

    public static String p(String first, String second) {
        return first + second;
    }

    public static String B(String first, String second, String third) {
        return first + second + third;
    }

    public static Request.Builder i(String url, String name1, String value1, String name2, String value2) {
        return new Request.Builder().url(url).header(name1, value1).header(name2, value2);
    }

    /** Executes the request; an IOException passes through unchecked, as in Kotlin. */
    public static Response m(Request.Builder builder, Call.Factory client) {
        try {
            return client.newCall(builder.build()).execute();
        } catch (java.io.IOException e) {
            throw n_2.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static void y(int hash, Object composer, int value, Object setter) {
        composecore.NodeFactory.setKeyHash(hash, composer, value, setter);
    }
}
