/*
 * Sends an authenticated GET to the client's base URL plus a caller-given path and decodes a
 * successful reply into PddAuthorityStatus. k copies the client and path into a new instance bound
 * to a continuation and stores the scope, h runs k and then m, and m builds, sends and reads the
 * request. Every failure, whether reading, decoding or a non-success status turned into
 * ApiException, is gathered into one throwable. That throwable passes through a single exit that
 * gives the response and the throwable to z.c_2.s before rethrowing. Only a decoded success
 * returns a value.
 */
package api;

import okhttp3.Request;
import com.pellezo.yijing.data.PddAuthorityStatus;
import client.ApiClient;
import net.RequestHelpers;

public final class PddAuthorityStatusCall extends y4.i implements F4.e_2 {
    public Object scope;
    public final ApiClient client;
    /**
     * Appended as it is to the processed base URL with no separator added, and also the value
     * tested by the schema checks below.
     */
    public final String path;

    public PddAuthorityStatusCall(ApiClient apiClient, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.client = apiClient;
        this.path = str;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        return ((PddAuthorityStatusCall) k((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).m(s4.y_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation k(Object scope, kotlin.coroutines.Continuation continuation) {
        String path = this.path;
        // A fresh instance per call to k keeps each run's scope and continuation apart while
        // reusing the same client and path.
        PddAuthorityStatusCall call = new PddAuthorityStatusCall(client, path, continuation);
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
            // The base URL goes through O4.j_2.J1 with an empty char array, and path is appended
            // to the builder that l3.a_2.e returns.
            StringBuilder builder = l3.a_2.e(O4.j_2.J1(new char[]{}, baseUrl));
            String path = this.path;
            Request.Builder apiClient = RequestHelpers.requestWithHeaders(builder.append(path).toString(),
                    "Content-Type", "application/json", "X-Yijing-Platform", "android");
            apiClient.header("X-Yijing-App-Version", "1.0.3");
            apiClient.header("X-Yijing-Billing-Schema", "3");
            // Because these checks depend on path, each schema header is sent only for paths where
            // O4.q_2.a1 returns true with false as its third argument.
            if (O4.q_2.a1(path, "/v1/shop/home", false)) {
                apiClient.header("X-Yijing-Home-Schema", "2");
            }
            if (O4.q_2.a1(path, "/v1/shop/bulletins", false)) {
                apiClient.header("X-Yijing-Bulletin-Schema", "2");
            }
            if (O4.q_2.a1(path, "/v1/shop/", false)) {
                apiClient.header("X-Yijing-Price-Schema", "2");
            }
            String token = ((TokenStore) client.tokenStore).getAuthToken();
            // Without a token that passes this check the request still goes out, just with no
            // Authorization header.
            if (!O4.j_2.n1(token)) {
                apiClient.header("Authorization", "Bearer ".concat(token));
            }
            // GET sends no body, so unlike the POST calls no JSON encoding or media type is used.
            apiClient.get();
            okhttp3.Response res = RequestHelpers.execute(apiClient, (okhttp3.OkHttpClient) ((kotlin.Lazy) client.httpClient).getValue());
            Throwable throwable;
            // Every failure is stored in throwable before breaking out of this block, so one
            // try/finally after it handles them all; only the success path returns from inside.
            readResponse: {
                String text;
                boolean successful;
                try {
                    okhttp3.ResponseBody body = res.body();
                    String body2 = body != null ? body.string() : null;
                    // A missing body counts as empty text, and the status is read before any
                    // parsing starts.
                    text = body2 == null ? "" : body2;
                    successful = res.isSuccessful();
                } catch (Throwable th) {
                    throwable = th;
                    break readResponse;
                }
                kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) client.json;
                if (successful) {
                    Object parsed;
                    try {
                        parsed = json.decodeFromString(PddAuthorityStatus.Companion.serializer(), text);
                    } catch (Throwable th) {
                        throwable = th;
                        break readResponse;
                    }
                    // z.c_2.s gets the response with no throwable only on this success path.
                    z.c_2.s(res, null);
                    return parsed;
                }
                // Read the "error" field of the response, if any
                Object elem;
                try {
                    // The reply is parsed as a generic JSON element and its "error" key looked up;
                    // a parse failure is caught so that a non-JSON error body still ends in
                    // ApiException.
                    kotlinx.serialization.json.JsonElement element = (kotlinx.serialization.json.JsonElement) f5.i.f(
                            (kotlinx.serialization.json.JsonElement) json.decodeFromString(f5.j_2.a, text)).get("error");
                    elem = element != null ? f5.i.e(f5.i.g(element)) : null;
                } catch (Throwable th) {
                    try {
                        // Even s4.a_2.b is guarded, so a failure inside it still reaches the
                        // shared exit with the response.
                        elem = s4.a_2.b(th);
                    } catch (Throwable th2) {
                        throwable = th2;
                        break readResponse;
                    }
                }
                try {
                    // A kotlin.Result.Failure counts as no message. For example, a 401 reply with
                    // no "error" value gives ApiException(401, "401").
                    String str = (String) (!(elem instanceof kotlin.Result.Failure) ? elem : null);
                    int code = res.code();
                    // The exception is thrown and caught at once so that it takes the same exit as
                    // read and decode failures.
                    throw new ApiException(code, str == null ? String.valueOf(code) : str);
                } catch (Throwable th) {
                    throwable = th;
                }
            }
            try {
                throw throwable;
            } finally {
                // Runs whether or not throwable is rethrown, handing the response and the failure
                // to z.c_2.s.
                z.c_2.s(res, throwable);
            }
        } catch (Throwable thrown) {
            // Checked exceptions from reading the body leave m as they are, with no wrapping or
            // declaration.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast means the throwable is thrown as it is; the RuntimeException return type
        // only lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
