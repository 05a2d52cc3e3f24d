package util;

/** Stand-in for an R8 outline class (data-class hashCode and toString steps); each member hands on to A.n_2, l3.a_2 or W0.G_2; updateIfChanged and updateCompositeKeyHash are the key-hash step of Compose's Layout; interpolate is the SDK's progress bar's (to - from) * fraction + base. */
public class ComposeGroupUtil {
    /** (to - from) * fraction + base: the point a fraction of the way along, as the SDK's progress bar uses it. */
    public static float interpolate(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }

    public static int mixHash(int value, int hash, int multiplier) {
        return A.n_2.e(value, hash, multiplier);
    }

    public static String buildUrl(String first, String second) {
        return A.n_2.p(first, second);
    }

    public static String concat(String first, String second) {
        return A.n_2.p(first, second);
    }

    public static String concat(String first, String second, String third) {
        return A.n_2.B(first, second, third);
    }

    public static okhttp3.Response execute(okhttp3.Request.Builder builder, okhttp3.Call.Factory client) {
        return A.n_2.m(builder, client);
    }

    public static String newRequest(String first, String second) {
        return A.n_2.p(first, second);
    }

    public static okhttp3.Request.Builder newRequest(String url, String name1, String value1, String name2, String value2) {
        return A.n_2.i(url, name1, value1, name2, value2);
    }

    public static okhttp3.Request.Builder withHeaders(String url, String name1, String value1, String name2, String value2) {
        return A.n_2.i(url, name1, value1, name2, value2);
    }

    public static void updateIfChanged(int hash, Object composer, int value, Object setter) {
        A.n_2.y(hash, composer, value, setter);
    }

    public static void updateCompositeKeyHash(int hash, Object composer, int value, Object setter) {
        A.n_2.y(hash, composer, value, setter);
    }
}
