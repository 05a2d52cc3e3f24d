package q5;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Stand-in for an R8 merge: t is OkHttp's RequestBody.create(String, MediaType); its Compose
 * members: c_3 holds a built icon; e(painter, contentDescription, modifier, alignment, contentScale,
 * alpha, colorFilter, composer, changed) is Image in the R8 form whose alignment, alpha and
 * colorFilter are always their defaults.
 */
public final class d_2 {
    public static W0.g_2 c_3;

    private d_2() {
    }

    public static RequestBody t(String content, MediaType contentType) {
        return RequestBody.Companion.create(content, contentType);
    }

    public static void e(Object painter, String description, Object modifier, Object alignment, Object contentScale, float alpha,
            Object colorFilter, Object composer, int changed) {
        composecore.Widgets.Image(painter, description, modifier, contentScale, 1f, (composecore.Composer) composer);
    }
}
