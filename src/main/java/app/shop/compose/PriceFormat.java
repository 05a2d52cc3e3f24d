package app.shop.compose;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Price pieces of the shop screens; toRequestBody is an outlined OkHttp call.
 */
public final class PriceFormat {
    private PriceFormat() {
    }

    public static RequestBody toRequestBody(String content, MediaType contentType) {
        return q5.d_2.t(content, contentType);
    }
}
