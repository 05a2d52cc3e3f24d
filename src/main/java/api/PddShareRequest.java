/*
 * Sends a JSON object as a POST to "/v1/shop/pdd/share" and returns the reply decoded as a
 * PddDestinationResponse, running as the body of a Kotlin suspend lambda. invoke copies the block
 * through create with the caller's continuation, then runs invokeSuspend on that copy.
 * invokeSuspend adds fixed headers, path-dependent headers and an optional bearer token, executes
 * the call on the client's OkHttpClient, and either decodes a successful body or throws
 * ApiException with the status code and the server's error text. The response is closed on both
 * outcomes.
 */
package api;

import okhttp3.Request;
import client.ApiClient;
import com.pellezo.yijing.data.PddDestinationResponse;
import compose.ComposeGroupUtil;
import kotlin.coroutines.Continuation;
import kotlin.Lazy;
import core.Outcome;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.shop.compose.PriceFormat;
import functions.ComposableBlock;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import json.ElementSerializer;
import kotlinx.serialization.json.Json;
import json.JsonUtils;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.coroutines.CoroutineScope;
import text.PathMatcher;
import text.StringUtils;
import app.util.AppUtils;

/**
 * Each call goes to a fresh copy, so an instance holding the client and body can be invoked
 * repeatedly.
 */
public final class PddShareRequest extends SuspendLambda implements ComposableBlock {
    /**
     * Set by create to the scope the copy was started in.
     */
    public Object capturedScope;

    public PddShareRequest(ApiClient context, JsonObject body, Continuation continuation) {
        // Arity 2 matches the two arguments invoke receives: the scope and the completion
        // continuation.
        super(2, continuation);
        this.context = context;
        this.body = body;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Unit is the first resume value, so the request starts from a clean state on the new
        // copy.
        return ((PddShareRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        JsonObject jsonBody = this.body;
        // The copy shares the same client and JsonObject; only the continuation and scope differ.
        PddShareRequest apiRequest = new PddShareRequest(this.context, jsonBody, continuation);
        apiRequest.capturedScope = scope;
        return apiRequest;
    }
    public final ApiClient context;
    public final JsonObject body;

    @Override
    public final Object invokeSuspend(Object previousResult) {
        try {
            final PddDestinationResponse pddDestinationResponse;
            Outcome.check(previousResult);
            ApiClient client = this.context;
            JsonObject body = this.body;
            Request.Builder builder = ComposeGroupUtil.newRequest(ComposeGroupUtil.appendPath(StringUtils.trimChars(new char[0], (String) client.baseUrl), "/v1/shop/pdd/share"),
                    "Content-Type", "application/json", "X-Yijing-Platform", "android");
            builder.addHeader("X-Yijing-App-Version", "1.0.3");
            builder.addHeader("X-Yijing-Billing-Schema", "3");
            // These checks compare a fixed path: "/v1/shop/pdd/share" begins with "/v1/shop/" but
            // with neither "/v1/shop/home" nor "/v1/shop/bulletins", so under a prefix test only
            // the price-schema header is added.
            if (PathMatcher.startsWith("/v1/shop/pdd/share", "/v1/shop/home", false)) {
                builder.addHeader("X-Yijing-Home-Schema", "2");
            }
            if (PathMatcher.startsWith("/v1/shop/pdd/share", "/v1/shop/bulletins", false)) {
                builder.addHeader("X-Yijing-Bulletin-Schema", "2");
            }
            if (PathMatcher.startsWith("/v1/shop/pdd/share", "/v1/shop/", false)) {
                builder.addHeader("X-Yijing-Price-Schema", "2");
            }
            // A null or empty stored token means the request goes out without an Authorization
            // header.
            String authToken = ((AppPreferences) client.prefs).getAuthToken();
            if (!StringUtils.isNullOrEmpty(authToken)) {
                builder.addHeader("Authorization", "Bearer " + authToken);
            }
            // The body is encoded with the client's Json instance and sent with the client's media
            // type.
            builder.method("POST", PriceFormat.toRequestBody(((Json) client.jsonFactory).encodeToString(JsonObject.Companion.serializer(), body), (MediaType) client.mediaType));
            // The OkHttpClient comes from a Lazy, so it is built on first use; from here on the
            // response must be closed on every path.
            Response httpResponse = ComposeGroupUtil.execute(builder, (OkHttpClient) ((Lazy) client.engine).getValue());
            try {
                ResponseBody responseBody = httpResponse.body();
                // OkHttp's string() reads the whole body once; a missing body becomes empty text.
                String responseText = responseBody != null ? responseBody.string() : null;
                if (responseText == null) {
                    responseText = "";
                }
                // isSuccessful is true only for codes 200 to 299; any other code, such as 404,
                // ends in ApiException.
                if (!httpResponse.isSuccessful()) {
                    Object errorMessage;
                    try {
                        // Parses the body as a generic JSON element, views it as an object and
                        // reads its "error" member; any parse or cast failure lands in the catch
                        // below.
                        JsonElement errorElement = (JsonElement) JsonUtils.asObject((JsonElement) ((Json) client.jsonFactory).decodeFromString(ElementSerializer.INSTANCE, responseText)).get("error");
                        errorMessage = errorElement != null ? JsonUtils.contentOf(JsonUtils.asElement(errorElement)) : null;
                    } catch (Throwable parseError) {
                        errorMessage = Outcome.failure(parseError);
                    }
                    // Falls back to the status code when the body carries no readable error.
                    String message = (String) (errorMessage instanceof Result.Failure ? null : errorMessage);
                    // Example: a 500 reply whose JSON has no "error" key leaves the message null,
                    // so the exception text is "500".
                    throw new ApiException(httpResponse.code(), message == null ? "" + httpResponse.code() + "" : message);
                }
                // Decoding runs inside the try, so a malformed success body still closes the
                // response through the catch.
                pddDestinationResponse = (PddDestinationResponse) ((Json) client.jsonFactory).decodeFromString(PddDestinationResponse.Companion.serializer(), responseText);
            } catch (Throwable error) {
                try {
                    // Rethrows after the finally closes the response with this error attached, so
                    // the success-path close after the block is skipped and the response is not
                    // closed twice.
                    throw error;
                } finally {
                    AppUtils.closeWithSuppressed(httpResponse, error);
                }
            }
            AppUtils.closeWithSuppressed(httpResponse, null);
            return pddDestinationResponse;
        } catch (Throwable thrown) {
            // Also covers failures while building or executing the request, before any response
            // exists.
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions pass through without a throws clause.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site, so the compiler needs no throws clause while the same
        // throwable is rethrown unchanged.
        throw (T) thrown;
    }
}
