package q5;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Stand-in for an R8-merged class; t is OkHttp's RequestBody.create(String, MediaType). */
public class d_2 {
    public static RequestBody t(String content, MediaType contentType) {
        return RequestBody.Companion.create(content, contentType);
    }
}
