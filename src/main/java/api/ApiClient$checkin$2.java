/*
 * Posts the fixed body {} to the check-in path under the client's base URL and decodes a
 * successful reply into a CheckinState. invoke builds a fresh instance through create and then
 * runs invokeSuspend, which does all the work in one pass with no suspension point. That pass adds
 * the headers, runs the call on the lazily created OkHttpClient, reads the whole body as text and
 * closes the response on every exit. A non-success status becomes an ApiException with the status
 * code and, when one can be read, the "error" string from a JSON body.
 */
package api;

import okhttp3.Request;
import client.ApiClient;
import com.pellezo.yijing.data.CheckinState;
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
import requests.RequestBodies;
import kotlinx.coroutines.CoroutineScope;
import text.StringsJvm;
import text.StringsKt;
import app.util.AppUtils;

public final class ApiClient$checkin$2 extends SuspendLambda implements ComposableBlock {
    public Object L$0;
    /**
     * Supplies every setting the request uses: baseUrl, preferences, json, mediaType and the lazy
     * httpClient.
     */
    public final ApiClient this$0;

    public ApiClient$checkin$2(ApiClient apiClient, Continuation continuation) {
        super(2, continuation);
        this.this$0 = apiClient;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ApiClient$checkin$2) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run needs its own continuation, so create copies this$0 into a new instance rather
        // than reusing this one.
        ApiClient$checkin$2 apiClient$checkin$2 = new ApiClient$checkin$2(this.this$0, continuation);
        apiClient$checkin$2.L$0 = obj;
        return apiClient$checkin$2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            // Rethrows if the coroutine was resumed with a failure; coming from invoke, $result is
            // just Unit.
            ResultKt.throwOnFailure($result);
            ApiClient apiClient = this.this$0;
            String baseUrl = (String) apiClient.baseUrl;
            Request.Builder request$iv$iv = AppUtils.newRequest(AppUtils.concat(StringsKt.trimEnd(new char[]{}, baseUrl), "/v1/shop/redpackets/checkin"), "Content-Type", "application/json", "X-Yijing-Platform", "android");
            request$iv$iv.header("X-Yijing-App-Version", "1.0.3");
            request$iv$iv.header("X-Yijing-Billing-Schema", "3");
            // The path is a constant, so these checks always come out the same.
            // "/v1/shop/redpackets/checkin" starts with neither "/v1/shop/home" nor
            // "/v1/shop/bulletins", but it does start with "/v1/shop/", so only the price-schema
            // header is added.
            if (StringsJvm.startsWith("/v1/shop/redpackets/checkin", "/v1/shop/home", false)) {
                request$iv$iv.header("X-Yijing-Home-Schema", "2");
            }
            if (StringsJvm.startsWith("/v1/shop/redpackets/checkin", "/v1/shop/bulletins", false)) {
                request$iv$iv.header("X-Yijing-Bulletin-Schema", "2");
            }
            if (StringsJvm.startsWith("/v1/shop/redpackets/checkin", "/v1/shop/", false)) {
                request$iv$iv.header("X-Yijing-Price-Schema", "2");
            }
            // Authorization is attached only for a non-blank stored token; without one, the
            // request is still sent.
            String authToken = ((AppPreferences) apiClient.preferences).getAuthToken();
            if (!StringsKt.isBlank(authToken)) {
                request$iv$iv.header("Authorization", "Bearer " + authToken);
            }
            request$iv$iv.method("POST", RequestBodies.create("{}", (MediaType) apiClient.mediaType));
            Response execute$iv$iv = AppUtils.execute(request$iv$iv, (OkHttpClient) ((Lazy) apiClient.httpClient).getValue());
            Object decoded;
            try {
                Response httpResponse$iv$iv = execute$iv$iv;
                ResponseBody responseBody = httpResponse$iv$iv.body();
                String bodyText;
                // A missing body and a null string both become "", so the code below always has
                // text to parse.
                if (responseBody == null || (bodyText = responseBody.string()) == null) {
                    bodyText = "";
                }
                boolean ok = httpResponse$iv$iv.isSuccessful();
                Json jsonCodec = (Json) apiClient.json;
                Object value$iv2 = null;
                if (ok) {
                    // Decoding runs inside the try, so a malformed success body still closes the
                    // response before the error propagates.
                    decoded = jsonCodec.decodeFromString(CheckinState.Companion.serializer(), bodyText);
                } else {
                    try {
                        // Several cases are caught and kept as a Result.Failure, which the cast
                        // below turns into null: a body that is not JSON, a top level that is not
                        // an object, or an "error" value that is not a primitive. A missing
                        // "error" key gives null directly.
                        JsonElement jsonElement = (JsonElement) JsonUtils.asJsonObject((JsonElement) jsonCodec.decodeFromString(ElementSerializer.INSTANCE, bodyText)).get("error");
                        value$iv2 = jsonElement != null ? JsonUtils.getContent(JsonUtils.asPrimitive(jsonElement)) : null;
                    } catch (Throwable t$iv$iv) {
                        value$iv2 = ResultKt.createFailure(t$iv$iv);
                    }
                    String errorMessage$iv = (String) (value$iv2 instanceof Result.Failure ? null : value$iv2);
                    // For example, a 500 reply with the body {"error":"x"} throws
                    // ApiException(500, "x"), while a 500 reply with an HTML page throws
                    // ApiException(500, "500").
                    throw new ApiException(httpResponse$iv$iv.code(), errorMessage$iv == null ? String.valueOf(httpResponse$iv$iv.code()) : errorMessage$iv);
                }
            } catch (Throwable th2) {
                try {
                    throw th2;
                } catch (Throwable th3) {
                    Closeables.closeWithSuppressed(execute$iv$iv, th2);
                    throw th3;
                }
            }
            // Normal exit closes with no primary throwable. decoded is always set here, because
            // the failure branch can only throw.
            Closeables.closeWithSuppressed(execute$iv$iv, null);
            return decoded;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
