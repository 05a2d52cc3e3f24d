/*
 * Posts a caller-supplied JSON object to the registration-offer endpoint and decodes the reply
 * into a RegistrationOffer, as one coroutine body. invoke uses create to copy the ApiClient and
 * the request body into a fresh instance bound to the given scope, then runs invokeSuspend on it
 * once. The body is encoded with the ApiClient's Json codec and sent with the client's media type,
 * together with the same header set as the other request classes. A non-2xx reply is turned into
 * an ApiException before the success decode is ever attempted. The response is closed whether the
 * call returns or throws.
 */
package api;

import okhttp3.Request;
import com.pellezo.yijing.data.RegistrationOffer;
import kotlin.coroutines.Continuation;
import core.AppUtilsFailure;
import kotlin.Result.Failure;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.shop.compose.PriceFormat;
import functions.ComposableBlock;
import okhttp3.OkHttpClient;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import app.util.AppUtils;
import kotlinx.serialization.json.Json;
import json.JsonElementSerializer;
import json.JsonUtils;
import client.ApiClient;
import kotlinx.coroutines.CoroutineScope;
import text.PathUtils;
import text.StringUtils;
import util.ComposeGroupUtil;

public final class FetchRegistrationOffer extends SuspendLambda implements ComposableBlock {

    /**
     * Set on the copy by create; invokeSuspend casts it but the request does not use it.
     */
    public Object scope;
    /**
     * Shared client supplying the URL, token, codec, media type and HTTP client.
     */
    public final ApiClient requestContext;
    /**
     * JSON object sent as the POST body; create passes this same reference to every copy.
     */
    public final kotlinx.serialization.json.JsonObject body;

    public FetchRegistrationOffer(ApiClient requestContext, kotlinx.serialization.json.JsonObject body, Continuation completion) {
        // Arity 2: scope and continuation.
        super(2, completion);
        this.requestContext = requestContext;
        this.body = body;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Works on a new copy so each run gets its own scope while sharing the client and body.
        return ((FetchRegistrationOffer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FetchRegistrationOffer copy = new FetchRegistrationOffer(this.requestContext, this.body, completion);
        copy.scope = value;
        return copy;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows if resumed with a failure.
            AppUtilsFailure.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope) this.scope;
            ApiClient client = this.requestContext;
            String baseUrl = (String) client.baseUrl;
            Request.Builder request = ComposeGroupUtil.withHeaders(
                    ComposeGroupUtil.buildUrl(StringUtils.joinPath(new char[0], baseUrl), "/v1/auth/registration/offer"),
                    "Content-Type", "application/json",
                    "X-Yijing-Platform", "android");
            // Fixed headers, present whatever the endpoint.
            request.header("X-Yijing-App-Version", "1.0.3");
            request.header("X-Yijing-Billing-Schema", "3");
            // Schema headers depend only on PathUtils.matchesPrefix with this endpoint path and
            // false; all three checks are run here just as in the GET classes.
            if (PathUtils.matchesPrefix("/v1/auth/registration/offer", "/v1/shop/home", false)) {
                request.header("X-Yijing-Home-Schema", "2");
            }
            if (PathUtils.matchesPrefix("/v1/auth/registration/offer", "/v1/shop/bulletins", false)) {
                request.header("X-Yijing-Bulletin-Schema", "2");
            }
            if (PathUtils.matchesPrefix("/v1/auth/registration/offer", "/v1/shop/", false)) {
                request.header("X-Yijing-Price-Schema", "2");
            }
            // The Authorization header is sent only when a non-empty token is stored.
            String token = ((TokenStore) client.preferences).getAuthToken();
            if (!StringUtils.isNullOrEmpty(token)) {
                request.header("Authorization", "Bearer ".concat(token));
            }
            kotlinx.serialization.json.JsonObject body = this.body;
            Json json = (Json) client.json;
            // Encodes with the shared Json instance, which is also used below to decode the reply.
            String encoded = json.encodeToString(kotlinx.serialization.json.JsonObject.Companion.serializer(), body);
            // Setting the method to POST with this body replaces the builder's default method.
            request.method("POST", PriceFormat.toRequestBody(encoded, (MediaType) client.mediaType));
            // The lazily built OkHttpClient is created on first access and reused afterwards.
            Response response = ComposeGroupUtil.execute(request, (OkHttpClient) ((Lazy) client.lazyHttp).getValue());
            Object decoded;
            try {
                ResponseBody responseBody = response.body();
                String responseText = responseBody != null ? responseBody.string() : null;
                // A null body is treated as "", so decoding always gets a string.
                if (responseText == null) {
                    responseText = "";
                }
                boolean successful = response.isSuccessful();
                // The status is checked first, so an error body is never fed to the
                // RegistrationOffer decoder.
                if (!successful) {
                    Object o = null;
                    String content = null;
                    try {
                        // Tries to read the top-level "error" string; a non-JSON body or
                        // non-object root is caught and stored as a failure value.
                        kotlinx.serialization.json.JsonElement element = (kotlinx.serialization.json.JsonElement) json.decodeFromString(JsonElementSerializer.INSTANCE, responseText);
                        kotlinx.serialization.json.JsonElement errorElement = (kotlinx.serialization.json.JsonElement) JsonUtils.asObject(element).get("error");
                        if (errorElement != null) {
                            content = JsonUtils.content(JsonUtils.asPrimitive(errorElement));
                            o = content;
                        }
                    } catch (Throwable parseError) {
                        o = AppUtilsFailure.create(parseError);
                    }
                    // A stored failure counts the same as a missing "error" field.
                    if (o instanceof Failure) {
                        o = null;
                    }
                    String message = (String) o;
                    if (message == null) {
                        // Status code fallback; for example, a 422 with an empty body gives the
                        // message "422".
                        message = "" + response.code() + "";
                    }
                    ApiException exception = new ApiException(response.code(), message);
                    throw exception;
                }
                RegistrationOffer.Companion companion2 = RegistrationOffer.Companion;
                // Only reached on 2xx; a body that does not match RegistrationOffer throws and is
                // handled by the catch below.
                decoded = json.decodeFromString(companion2.serializer(), responseText);
            } catch (Throwable throwable) {
                // Closes the response with the thrown error attached, then rethrows it, so both
                // ApiException and decode errors reach the caller.
                try {
                    throw throwable;
                } finally {
                    AppUtils.closeWithSuppressed(response, throwable);
                }
            }
            // Normal path: the try block finished, so the response is closed here with no pending
            // error.
            AppUtils.closeWithSuppressed(response, null);
            return decoded;
        } catch (Throwable thrown) {
            // Hands every throwable to the caller unchanged, checked ones included.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
