/*
 * Sends one authenticated POST to the affiliate binding-start endpoint as a coroutine body and
 * decodes the reply into an AffiliateAuthorization. invoke makes a fresh instance through create
 * and runs invokeSuspend. invokeSuspend builds the URL from the client's base URL, adds fixed
 * headers and an optional bearer token, sends an empty JSON object and reads the whole body as
 * text. A 2xx reply is decoded with the client's Json codec. Any other status becomes an
 * ApiException that carries the server's error text or the status code. The response is closed on
 * every exit path.
 */
package api;

import okhttp3.Request;
import app.body.Companion;
import client.ApiClient;
import app.http.ComposeGroupUtil;
import app.io.Closeables;
import kotlinx.serialization.json.Json;
import app.json.JsonElementSerializer;
import app.json.JsonElements;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import app.util.StringMatcher;
import app.util.StringUtils;
import com.pellezo.yijing.data.AffiliateAuthorization;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonElement;

public final class AffiliateBindingStartRequest extends SuspendLambda implements Function2 {

    public Object scope;
    public final ApiClient request;

    public AffiliateBindingStartRequest(ApiClient apiClient, Continuation continuation) {
        super(2, continuation);
        this.request = apiClient;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create, so separate invocations never share the
        // scope field. The Unit passed as the resume value is a plain success, so throwOnFailure
        // lets it through.
        return ((AffiliateBindingStartRequest) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AffiliateBindingStartRequest instance = new AffiliateBindingStartRequest(this.request, continuation);
        instance.scope = obj;
        return instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows if the coroutine was resumed with a failure result. The body below has no
            // suspension point, so it runs to the end in this single call.
            kotlin.ResultKt.throwOnFailure(obj);
            ApiClient apiClient = this.request;
            String baseUrl = StringUtils.trimEnd(new char[0], (String) apiClient.baseUrl);
            // Content-Type, platform, app-version and billing-schema headers are sent with
            // constant values on every request.
            Request.Builder requestBuilder = ComposeGroupUtil.createRequest(ComposeGroupUtil.joinUrl(baseUrl, "/v1/affiliate/binding/start"), "Content-Type", "application/json", "X-Yijing-Platform", "android");
            requestBuilder.header("X-Yijing-App-Version", "1.0.3");
            requestBuilder.header("X-Yijing-Billing-Schema", "3");
            // These three checks test this request's fixed path against shop paths. The extra
            // schema headers are added only when StringMatcher.matchesPath reports a match for
            // that pair.
            if (StringMatcher.matchesPath("/v1/affiliate/binding/start", "/v1/shop/home", false)) {
                requestBuilder.header("X-Yijing-Home-Schema", "2");
            }
            if (StringMatcher.matchesPath("/v1/affiliate/binding/start", "/v1/shop/bulletins", false)) {
                requestBuilder.header("X-Yijing-Bulletin-Schema", "2");
            }
            if (StringMatcher.matchesPath("/v1/affiliate/binding/start", "/v1/shop/", false)) {
                requestBuilder.header("X-Yijing-Price-Schema", "2");
            }
            // The token is read from the client's preferences at call time. When
            // StringUtils.isEmpty reports it empty, no Authorization header is sent; otherwise a
            // token abc becomes Bearer abc.
            String authToken = ((AppPreferences) apiClient.preferences).getAuthToken();
            if (!StringUtils.isEmpty(authToken)) {
                requestBuilder.header("Authorization", "Bearer ".concat(authToken));
            }
            // The request body is the literal empty object {}, typed with the client's media type.
            requestBuilder.method("POST", Companion.jsonBody("{}", (MediaType) apiClient.body));
            // The OkHttpClient comes from the client's Lazy holder, so it is created on first use
            // and reused after that.
            Response response = ComposeGroupUtil.execute(requestBuilder, (OkHttpClient) ((Lazy) apiClient.client).getValue());
            Throwable failure = null;
            try {
                ResponseBody responseBody = response.body();
                // The body is read fully into a string before the response is closed. A missing
                // body is treated as an empty string, so the decoding below works on text rather
                // than null.
                String text = responseBody != null ? responseBody.string() : null;
                if (text == null) {
                    text = "";
                }
                boolean successful = response.isSuccessful();
                Json codec = (Json) apiClient.json;
                if (successful) {
                    return codec.decodeFromString(AffiliateAuthorization.Companion.serializer(), text);
                }
                // Uses the server's "error" text; falls back to the status code if it can't be read
                Object errorResult;
                try {
                    JsonElement error = (JsonElement) JsonElements.jsonObject((JsonElement) codec.decodeFromString(JsonElementSerializer.INSTANCE, text)).get("error");
                    // Only a primitive error field yields text. For the body {"error":"expired"}
                    // this gives expired, while a JSON null error gives null.
                    errorResult = error != null ? JsonElements.contentOrNull(JsonElements.jsonPrimitive(error)) : null;
                } catch (Throwable parseError) {
                    // A body that cannot be read this way, such as one that is not JSON, is caught
                    // and stored as a Result failure instead of escaping.
                    errorResult = kotlin.ResultKt.createFailure(parseError);
                }
                String message = (String) (errorResult instanceof kotlin.Result.Failure ? null : errorResult);
                int code = response.code();
                // With status 503 and body {} the message falls back to 503. With status 401 and
                // body {"error":"expired"} it is expired.
                throw new ApiException(code, message == null ? "" + code + "" : message);
            } catch (Throwable t) {
                // Records the throwable, including the ApiException above or a decode failure, so
                // that closeFinally receives it; the throwable is then rethrown unchanged.
                failure = t;
                throw t;
            } finally {
                // Also runs on the successful return, so the response is always passed to
                // closeFinally after its body has been read.
                Closeables.closeFinally(response, failure);
            }
        } catch (Throwable undeclared) {
            // Lets checked exceptions from the network call or decoding escape unchanged, because
            // invokeSuspend declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Type erasure makes the cast to T unchecked, so the original throwable is thrown as is. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
