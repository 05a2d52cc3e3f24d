/*
 * Completes a registration by posting a caller-supplied JSON object and decoding the reply into a
 * LoginVerifyResponse. create copies the client and the body into a new instance for each run.
 * invokeSuspend then builds the request, executes it on the lazily created OkHttpClient and reads
 * the full body as text. Any non-success status is turned into an ApiException before anything is
 * decoded. The response is closed on both the normal path and the failure path, and any throwable
 * leaves the method unchecked through sneakyThrow.
 */
package api;

import okhttp3.Request;
import client.ApiClient;
import com.pellezo.yijing.data.LoginVerifyResponse;
import kotlin.coroutines.Continuation;
import kotlin.Lazy;
import kotlin.Result;
import core.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.ComposableBlock;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import io.Closeables;
import kotlinx.serialization.json.Json;
import json.ElementSerializer;
import json.JsonUtils;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import requests.RequestBodies;
import kotlinx.coroutines.CoroutineScope;
import text.StringsJvm;
import text.StringsKt;
import app.util.AppUtils;

public final class ApiClient$completeWechatRegistration$2 extends SuspendLambda implements ComposableBlock {
    public Object L$0;
    public final ApiClient this$0;
    /**
     * The request payload. It is encoded only inside invokeSuspend, so changes made to it before
     * the coroutine runs are what get sent.
     */
    public final JsonObject $body;

    public ApiClient$completeWechatRegistration$2(ApiClient apiClient, JsonObject jsonPayload, Continuation continuation) {
        super(2, continuation);
        this.this$0 = apiClient;
        this.$body = jsonPayload;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ApiClient$completeWechatRegistration$2) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Passing $body through keeps the payload attached to every new instance that create
        // builds.
        ApiClient$completeWechatRegistration$2 apiClient$completeWechatRegistration$2 = new ApiClient$completeWechatRegistration$2(this.this$0, this.$body, continuation);
        apiClient$completeWechatRegistration$2.L$0 = obj;
        return apiClient$completeWechatRegistration$2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            ResultKt.throwOnFailure($result);
            ApiClient apiClient = this.this$0;
            String baseUrl = (String) apiClient.baseUrl;
            Request.Builder request$iv$iv = AppUtils.newRequest(AppUtils.concat(StringsKt.trimEnd(new char[]{}, baseUrl), "/v1/auth/wechat/complete"), "Content-Type", "application/json", "X-Yijing-Platform", "android");
            request$iv$iv.header("X-Yijing-App-Version", "1.0.3");
            request$iv$iv.header("X-Yijing-Billing-Schema", "3");
            // "/v1/auth/wechat/complete" matches none of the three shop prefixes, so none of the
            // schema headers below is ever added here. Only the fixed version and billing headers
            // go out.
            if (StringsJvm.startsWith("/v1/auth/wechat/complete", "/v1/shop/home", false)) {
                request$iv$iv.header("X-Yijing-Home-Schema", "2");
            }
            if (StringsJvm.startsWith("/v1/auth/wechat/complete", "/v1/shop/bulletins", false)) {
                request$iv$iv.header("X-Yijing-Bulletin-Schema", "2");
            }
            if (StringsJvm.startsWith("/v1/auth/wechat/complete", "/v1/shop/", false)) {
                request$iv$iv.header("X-Yijing-Price-Schema", "2");
            }
            // If a token is already stored, it is sent as a bearer header. A blank token leaves
            // the request without Authorization.
            String authToken = ((AppPreferences) apiClient.preferences).getAuthToken();
            if (!StringsKt.isBlank(authToken)) {
                request$iv$iv.header("Authorization", "Bearer " + authToken);
            }
            Json jsonCodec = (Json) apiClient.json;
            // The same Json instance encodes this payload and, further down, decodes both the
            // success body and the error body.
            request$iv$iv.method("POST", RequestBodies.create(jsonCodec.encodeToString(JsonObject.Companion.serializer(), this.$body), (MediaType) apiClient.mediaType));
            Response execute$iv$iv = AppUtils.execute(request$iv$iv, (OkHttpClient) ((Lazy) apiClient.httpClient).getValue());
            Object decode;
            try {
                Response httpResponse$iv$iv = execute$iv$iv;
                ResponseBody responseBody = httpResponse$iv$iv.body();
                String bodyText;
                if (responseBody == null || (bodyText = responseBody.string()) == null) {
                    bodyText = "";
                }
                // The status is checked before any decoding, so an error body is never handed to
                // the LoginVerifyResponse serializer.
                if (!httpResponse$iv$iv.isSuccessful()) {
                    Object value$iv = null;
                    try {
                        // The error text is read only if the body parses as a JSON object whose
                        // "error" entry is a primitive. Any exception along the way is captured
                        // instead of thrown, and then treated as no message.
                        JsonElement jsonElement = (JsonElement) JsonUtils.asJsonObject((JsonElement) jsonCodec.decodeFromString(ElementSerializer.INSTANCE, bodyText)).get("error");
                        value$iv = jsonElement != null ? JsonUtils.getContent(JsonUtils.asPrimitive(jsonElement)) : null;
                    } catch (Throwable t$iv$iv) {
                        value$iv = ResultKt.createFailure(t$iv$iv);
                    }
                    String errorMessage$iv = (String) (value$iv instanceof Result.Failure ? null : value$iv);
                    // When no message is found, the code itself becomes the message. For example,
                    // a 401 reply with an empty body yields ApiException(401, "401").
                    throw new ApiException(httpResponse$iv$iv.code(), errorMessage$iv == null ? String.valueOf(httpResponse$iv$iv.code()) : errorMessage$iv);
                }
                // A 2xx reply whose body does not fit LoginVerifyResponse throws inside the try,
                // so the response is still closed.
                decode = jsonCodec.decodeFromString(LoginVerifyResponse.Companion.serializer(), bodyText);
            } catch (Throwable th3) {
                try {
                    throw th3;
                } catch (Throwable th4) {
                    // The response is closed with the in-flight throwable as the primary one
                    // before that throwable continues upward.
                    Closeables.closeWithSuppressed(execute$iv$iv, th3);
                    throw th4;
                }
            }
            Closeables.closeWithSuppressed(execute$iv$iv, null);
            return decode;
        } catch (Throwable throwable) {
            // Re-raises without wrapping, so the awaiting caller sees ApiException or the original
            // I/O or serialization error.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
