package net;

/** Stand-in for an R8 outline class (OkHttp call execution, OkHttp request building, string concatenation); each member hands on to the one implementation. */
public class RequestHelpers {
    public static String concat(String first, String second) {
        return A.n_2.p(first, second);
    }

    public static okhttp3.Response execute(okhttp3.Request.Builder builder, okhttp3.Call.Factory client) {
        return A.n_2.m(builder, client);
    }

    public static okhttp3.Request.Builder requestWithHeaders(String url, String name1, String value1, String name2, String value2) {
        return A.n_2.i(url, name1, value1, name2, value2);
    }
}
