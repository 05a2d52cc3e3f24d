/*
 * Fetches /v1/shop/takeout with a GET through the ApiClient and decodes the reply as a
 * TakeoutHubResponse. h makes a fresh copy through k and runs m on it, and m builds the URL and
 * headers from the client's base URL, preferences and fixed values before sending on the client's
 * lazily created OkHttpClient. The reply is read fully as text inside a labeled block: success
 * decodes and returns after z.c_2.s with null. Any failure, including a non-success status turned
 * into an ApiException, is stored in one variable and rethrown from a shared tail that first
 * passes it with the response to z.c_2.s.
 */
package api;

import okhttp3.Request;
import com.pellezo.yijing.data.TakeoutHubResponse;
import client.ApiClient;

public final class TakeoutHubRequest extends y4.i implements F4.e_2 {
    /**
     * Receives the value passed to k; m does not read it.
     */
    public Object scope;
    /**
     * Supplies the base URL, preferences, Json instance and lazy HTTP client used by m.
     */
    public final ApiClient apiClient;

    public TakeoutHubRequest(ApiClient apiClient, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.apiClient = apiClient;
    }

    @Override
    public final Object h(Object scope, Object completion) {
        // The work runs on the new instance from k, not on this one, with s4.y_2.a passed in as
        // the result for m.
        return ((TakeoutHubRequest) k(scope, (kotlin.coroutines.Continuation) completion)).m(s4.y_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation k(Object value, kotlin.coroutines.Continuation completion) {
        TakeoutHubRequest request = new TakeoutHubRequest(apiClient, completion);
        request.scope = value;
        return request;
    }

    @Override
    public final Object m(Object result) {
        s4.a_2.e(result);
        ApiClient receiver = apiClient;
        String baseUrl = (String) receiver.baseUrl;
        // The URL is the base URL after O4.j_2.J1 with an empty char array, joined with the fixed
        // path, and the builder starts out with the JSON content type and the android platform
        // header.
        Request.Builder builder = A.n_2.i(A.n_2.p(O4.j_2.J1(new char[]{}, baseUrl), "/v1/shop/takeout"), "Content-Type",
                "application/json", "X-Yijing-Platform", "android");
        builder.header("X-Yijing-App-Version", "1.0.3");
        builder.header("X-Yijing-Billing-Schema", "3");
        // The first argument in these three checks is this request's fixed path, not a caller
        // value.
        if (O4.q_2.a1("/v1/shop/takeout", "/v1/shop/home", false)) {
            builder.header("X-Yijing-Home-Schema", "2");
        }
        if (O4.q_2.a1("/v1/shop/takeout", "/v1/shop/bulletins", false)) {
            builder.header("X-Yijing-Bulletin-Schema", "2");
        }
        if (O4.q_2.a1("/v1/shop/takeout", "/v1/shop/", false)) {
            builder.header("X-Yijing-Price-Schema", "2");
        }
        // The token is read fresh on each call, and the Bearer header is left out when O4.j_2.n1
        // returns true for it.
        final String token = ((AppPreferences) receiver.preferences).getAuthToken();
        if (!O4.j_2.n1(token)) {
            builder.header("Authorization", "Bearer " + token);
        }
        // This is a GET, so no body is encoded and the client's media type is not used.
        builder.get();
        okhttp3.Response response = A.n_2.m(builder, (okhttp3.OkHttpClient) ((kotlin.Lazy) receiver.httpClient).getValue());
        // The response is closed on every path, with the failure attached when there is one.
        Throwable failure;
        // Each failure either sets failure and uses break closing or falls off the block's end
        // after the ApiException catch; the success return is the only other way out, so failure
        // is always assigned before the tail.
        closing:
        {
            String text;
            boolean successful;
            try {
                okhttp3.ResponseBody body = response.body();
                if (body != null) {
                    text = body.string();
                } else {
                    text = null;
                }
                // A missing body and a null string both become "", so the decoders below never get
                // null.
                if (text == null) {
                    text = "";
                }
                // The status is read inside the same try as the body, so an error there also goes
                // to the shared tail.
                successful = response.isSuccessful();
            } catch (Throwable e) {
                failure = e;
                break closing;
            }
            kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) receiver.json;
            if (successful) {
                Object decoded;
                try {
                    decoded = json.decodeFromString(TakeoutHubResponse.Companion.serializer(), text);
                } catch (Throwable e) {
                    failure = e;
                    break closing;
                }
                // Closed with null before returning, because the tail below only handles failures.
                z.c_2.s(response, null);
                return decoded;
            }
            // Use the server's "error" field as the message when it can be read.
            Object message;
            try {
                kotlinx.serialization.json.JsonElement error = (kotlinx.serialization.json.JsonElement) f5.i.f(
                        (kotlinx.serialization.json.JsonElement) json.decodeFromString(f5.j_2.a, text)).get("error");
                if (error != null) {
                    message = f5.i.e(f5.i.g(error));
                } else {
                    message = null;
                }
            } catch (Throwable e) {
                try {
                    // If handling the parse failure itself throws, that new error becomes the one
                    // reported.
                    message = s4.a_2.b(e);
                } catch (Throwable nested) {
                    failure = nested;
                    break closing;
                }
            }
            try {
                String errorMessage = (String) (!(message instanceof kotlin.Result.Failure) ? message : null);
                int code = response.code();
                // Without a readable message the text is the bare code, for example "401"; the
                // exception is caught at once so it leaves through the same tail as other
                // failures.
                throw new ApiException(code, errorMessage == null ? "" + code + "" : errorMessage);
            } catch (Throwable e) {
                failure = e;
            }
        }
        try {
            // Throws the stored failure unchanged; the finally runs z.c_2.s with it before it
            // propagates.
            throw rethrowUnchecked(failure);
        } finally {
            z.c_2.s(response, failure);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable x) throws T {
        throw (T) x;
    }
}
