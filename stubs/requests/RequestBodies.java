package requests;

/** Stand-in for an R8 outline class (OkHttp's RequestBody.create); each member hands on to the one implementation. */
public class RequestBodies {
    public static okhttp3.RequestBody create(String content, okhttp3.MediaType contentType) {
        return q5.d_2.t(content, contentType);
    }
}
