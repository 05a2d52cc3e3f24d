package app.body;

/** Stand-in for an R8 outline class (OkHttp's RequestBody.create); each member hands on to the one implementation. */
public class Companion {
    public static okhttp3.RequestBody jsonBody(String content, okhttp3.MediaType contentType) {
        return q5.d_2.t(content, contentType);
    }
}
