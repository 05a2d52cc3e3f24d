/*
 * Sends a phone-login code request. The JSON body given at construction is POSTed to the phone
 * code endpoint, and the reply is decoded into a PhoneChallenge. It runs as a two-argument
 * coroutine body: invoke builds a fresh instance through create, then runs invokeSuspend with
 * Unit. invokeSuspend builds the URL and headers from the shared ApiClient and executes the call.
 * It then reads the whole body as text and either decodes it or throws an ApiException carrying
 * the status and the server's error text.
 */
package api;

import okhttp3.Request;
import client.ApiClient;
import com.pellezo.yijing.data.PhoneChallenge;
import kotlin.coroutines.Continuation;
import kotlin.Result.Failure;
import kotlin.Lazy;
import core.ResultUtils;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.ComposableBlock;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import io.CloseableUtils;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import net.ComposeGroupUtil;
import app.shop.compose.PriceFormat;
import serialization.ElementSerializer;
import serialization.JsonElements;
import kotlinx.serialization.json.Json;
import text.StringMatcher;
import text.StringUtils;

// 手机号登录
public final class PhoneCodeRequest extends SuspendLambda implements ComposableBlock {
    /**
     * Coroutine scope handed to create; invokeSuspend does not read it.
     */
    public Object scope;

    public final ApiClient requestContext;

    /**
     * Payload sent as the POST body, encoded with the client's own Json instance.
     */
    public final JsonObject requestBody;

    /**
     * The arity of 2 matches invoke, which takes a scope and a continuation.
     */
    public PhoneCodeRequest(ApiClient requestContext, JsonObject requestBody, Continuation continuation) {
        super(2, continuation);
        this.requestContext = requestContext;
        this.requestBody = requestBody;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call runs on a new copy made by create, so the fields of one run are never shared
        // with another.
        return ((PhoneCodeRequest)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        PhoneCodeRequest request = new PhoneCodeRequest(this.requestContext, this.requestBody, continuation);
        request.scope = scope;
        return request;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // The resume value is checked before any request is built; invoke always passes Unit
            // here.
            ResultUtils.throwOnFailure(result);
            ApiClient client = this.requestContext;
            String baseUrl = (String)client.baseUrl;
            // The base URL is trimmed at its end before the fixed path is joined, and the builder
            // starts with the content type and platform headers.
            Request.Builder request = ComposeGroupUtil.newRequest(ComposeGroupUtil.withPath(StringUtils.trimEnd(new char[]{}, baseUrl), "/v1/auth/phone/code"), "Content-Type", "application/json", "X-Yijing-Platform", "android");
            request.addHeader("X-Yijing-App-Version", "1.0.3");
            request.addHeader("X-Yijing-Billing-Schema", "3");
            // The path tested by these three checks is a constant, so the set of schema headers
            // added is the same on every call.
            if (StringMatcher.startsWith("/v1/auth/phone/code", "/v1/shop/home", false)) {
                request.addHeader("X-Yijing-Home-Schema", "2");
            }

            if (StringMatcher.startsWith("/v1/auth/phone/code", "/v1/shop/bulletins", false)) {
                request.addHeader("X-Yijing-Bulletin-Schema", "2");
            }

            if (StringMatcher.startsWith("/v1/auth/phone/code", "/v1/shop/", false)) {
                request.addHeader("X-Yijing-Price-Schema", "2");
            }

            // A blank stored token means no Authorization header is sent; a token such as abc is
            // sent as Bearer abc.
            String token = ((AppPreferences)client.prefs).getAuthToken();
            if (!StringUtils.isBlank(token)) {
                request.addHeader("Authorization", "Bearer ".concat(token));
            }

            Json json = (Json)client.json;
            // The same Json instance that encodes this body parses the reply later.
            request.method("POST", PriceFormat.toRequestBody(json.encodeToString(JsonObject.Companion.serializer(), this.requestBody), (MediaType)client.mediaType));
            // The HTTP client is created lazily on first use and reused after that. This method
            // has no suspension point, so the call runs inline on the thread running the
            // coroutine.
            Response response = ComposeGroupUtil.execute(request, (OkHttpClient)((Lazy)client.httpClient).getValue());
            Object decoded;
            try {
                ResponseBody responseBody = response.body();
                String bodyText;
                if (responseBody != null) {
                    bodyText = responseBody.string();
                } else {
                    bodyText = null;
                }

                // A missing body becomes empty text, so the parse steps below always receive a
                // string.
                if (bodyText == null) {
                    bodyText = "";
                }

                // Non-2xx responses never reach the PhoneChallenge decoder.
                if (!response.isSuccessful()) {
                    Object errorResult;
                    try {
                        // Only the error field of a JSON object body is used. Any failure while
                        // parsing or extracting it is caught below rather than escaping.
                        JsonElement error = (JsonElement)JsonElements.jsonObject((JsonElement)json.decodeFromString(ElementSerializer.INSTANCE, bodyText)).get("error");
                        if (error != null) {
                            errorResult = JsonElements.contentOrNull(JsonElements.jsonPrimitive(error));
                        } else {
                            errorResult = null;
                        }
                    } catch (Throwable e) {
                        errorResult = ResultUtils.createFailure(e);
                    }

                    // A caught failure is treated the same as a missing field, giving no message.
                    String message = (String)(!(errorResult instanceof Failure) ? errorResult : null);
                    int code = response.code();
                    // Without server text the status becomes the message, so a 404 yields code 404
                    // with message "404".
                    throw new ApiException(code, message == null ? code + "" : message);
                }

                decoded = json.decodeFromString(PhoneChallenge.Companion.serializer(), bodyText);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // The response is closed with the thrown error attached, and that error then
                    // continues to the outer handler.
                    CloseableUtils.closeFinally(response, e);
                }
            }

            // On success the response is closed with no cause before the decoded value is
            // returned.
            CloseableUtils.closeFinally(response, null);
            return decoded;
        } catch (Throwable thrown) {
            // Every exception, ApiException included, leaves the coroutine unchanged through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    // 绕过受检异常声明直接抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type only lets the call site be
        // written as a throw.
        throw (T)thrown;
    }
}
