/*
 * Sends an authenticated POST of a JSON object to "/v1/shop/redpackets/open" under the client's
 * base URL and decodes a successful reply into RedPacketOpenResponse. k copies the client and body
 * into a new instance tied to a continuation and records the scope, h chains k and m, and m
 * carries out the request. A non-success status becomes ApiException with the status code and the
 * reply's "error" text, falling back to the code as text. Every throwable is rethrown unchanged
 * after the response and the throwable are passed to z.c_2.s.
 */
package api;

import okhttp3.Request;
import com.pellezo.yijing.data.RedPacketOpenResponse;
import client.ApiClient;
import net.RequestHelpers;

public final class RedPacketOpenCall extends y4.i implements F4.e_2 {
    /**
     * Assigned by k on the new instance, then cast to CoroutineScope in m.
     */
    public Object scope;
    public final ApiClient client;
    /**
     * Shared unchanged by every instance that k creates from this one.
     */
    public final kotlinx.serialization.json.JsonObject body;

    public RedPacketOpenCall(ApiClient client, kotlinx.serialization.json.JsonObject body, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.client = client;
        this.body = body;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        // m runs on the instance that k builds, not on this one, starting from s4.y_2.a.
        return ((RedPacketOpenCall) k((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).m(s4.y_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation k(Object scope, kotlin.coroutines.Continuation continuation) {
        kotlinx.serialization.json.JsonObject body = this.body;
        // Each call to k gets its own instance, so the stored scope never leaks between runs.
        RedPacketOpenCall call = new RedPacketOpenCall(client, body, continuation);
        call.scope = scope;
        return call;
    }

    @Override
    public final Object m(Object result) {
        try {
            s4.a_2.e(result);
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
            ApiClient client = this.client;
            String baseUrl = (String) client.baseUrl;
            // The URL joins the base URL, after O4.j_2.J1 with an empty char array, to the fixed
            // path.
            Request.Builder request = RequestHelpers.requestWithHeaders(
                    RequestHelpers.concat(O4.j_2.J1(new char[]{}, baseUrl), "/v1/shop/redpackets/open"),
                    "Content-Type", "application/json", "X-Yijing-Platform", "android");
            request.header("X-Yijing-App-Version", "1.0.3");
            request.header("X-Yijing-Billing-Schema", "3");
            // With a constant path these three checks always give the same result for this class;
            // a header is added only where O4.q_2.a1 returns true.
            if (O4.q_2.a1("/v1/shop/redpackets/open", "/v1/shop/home", false)) {
                request.header("X-Yijing-Home-Schema", "2");
            }
            if (O4.q_2.a1("/v1/shop/redpackets/open", "/v1/shop/bulletins", false)) {
                request.header("X-Yijing-Bulletin-Schema", "2");
            }
            if (O4.q_2.a1("/v1/shop/redpackets/open", "/v1/shop/", false)) {
                request.header("X-Yijing-Price-Schema", "2");
            }
            String token = ((TokenStore) client.tokenStore).getAuthToken();
            // The bearer header is skipped when O4.j_2.n1 returns true for the token.
            if (!O4.j_2.n1(token)) {
                request.header("Authorization", "Bearer ".concat(token));
            }
            kotlinx.serialization.json.JsonObject body = this.body;
            kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) client.json;
            // The body is encoded directly, with no null fallback.
            request.method("POST", q5.d_2.t(json.encodeToString(kotlinx.serialization.json.JsonObject.Companion.serializer(), body),
                    (okhttp3.MediaType) client.mediaType));
            // The HTTP client comes from the client's kotlin.Lazy field, so it is built once on
            // first use.
            okhttp3.Response response = RequestHelpers.execute(request, (okhttp3.OkHttpClient) ((kotlin.Lazy) client.httpClient).getValue());
            Object parsed;
            try {
                okhttp3.ResponseBody responseBody = response.body();
                // The whole reply is read once; a missing body becomes empty text.
                String text = responseBody != null ? responseBody.string() : null;
                if (text == null) {
                    text = "";
                }
                if (!response.isSuccessful()) {
                    // Read the "error" field of the response, if any
                    Object error;
                    try {
                        // Parse errors on the error reply are caught, so a body that is not JSON
                        // still yields ApiException rather than a parse error.
                        kotlinx.serialization.json.JsonElement element = (kotlinx.serialization.json.JsonElement) f5.i.f(
                                (kotlinx.serialization.json.JsonElement) json.decodeFromString(f5.j_2.a, text)).get("error");
                        error = element != null ? f5.i.e(f5.i.g(element)) : null;
                    } catch (Throwable e) {
                        error = s4.a_2.b(e);
                    }
                    // A kotlin.Result.Failure counts as no message. For example, a 403 reply with
                    // no "error" value gives ApiException(403, "403").
                    String message = (String) (!(error instanceof kotlin.Result.Failure) ? error : null);
                    int code = response.code();
                    throw new ApiException(code, message == null ? String.valueOf(code) : message);
                }
                parsed = json.decodeFromString(RedPacketOpenResponse.Companion.serializer(), text);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    z.c_2.s(response, th);
                }
            }
            // Only a decoded success reaches here, so no throwable is passed.
            z.c_2.s(response, null);
            return parsed;
        } catch (Throwable thrown) {
            // Checked exceptions from reading the body leave m unwrapped and undeclared.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the same object; the RuntimeException return type just allows
        // throw rethrow(x) at call sites.
        throw (T) thrown;
    }
}
