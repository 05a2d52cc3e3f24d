package api;

import client.ApiClient;
import com.pellezo.yijing.data.ShopPurchase;
import compose.ComposeGroupUtil;
import continuations.Continuation;
import core.LazyValue;
import core.Outcome;
import core.Result;
import core.Unit;
import coroutines.SuspendLambda;
import app.shop.compose.PriceFormat;
import functions.ComposableBlock;
import http.HttpEngine;
import http.HttpResponse;
import http.MediaType;
import http.ResponseBody;
import json.ElementSerializer;
import json.JsonCodec;
import json.JsonUtils;
import kotlinx.serialization.json.b_2;
import kotlinx.serialization.json.c_2;
import scope.CoroutineScope;
import text.PathMatcher;
import text.StringUtils;
import app.util.AppUtils;

public final class PurchaseRequest extends SuspendLambda implements ComposableBlock {
    public Object capturedScope;

    public PurchaseRequest(ApiClient context, c_2 body, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.body = body;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PurchaseRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        c_2 jsonBody = this.body;
        PurchaseRequest apiRequest = new PurchaseRequest(this.context, jsonBody, continuation);
        apiRequest.capturedScope = scope;
        return apiRequest;
    }
    public final ApiClient context;
    public final c_2 body;

    @Override
    public final Object invokeSuspend(Object previousResult) {
        try {
            final ShopPurchase shopPurchase;
            Outcome.check(previousResult);
            ApiClient client = this.context;
            c_2 body = this.body;
            ApiClient builder = ComposeGroupUtil.newRequest(ComposeGroupUtil.appendPath(StringUtils.trimChars(new char[0], (String) client.baseUrl), "/v1/shop/purchase"),
                    "Content-Type", "application/json", "X-Yijing-Platform", "android");
            builder.addHeader("X-Yijing-App-Version", "1.0.3");
            builder.addHeader("X-Yijing-Billing-Schema", "3");
            if (PathMatcher.startsWith("/v1/shop/purchase", "/v1/shop/home", false)) {
                builder.addHeader("X-Yijing-Home-Schema", "2");
            }
            if (PathMatcher.startsWith("/v1/shop/purchase", "/v1/shop/bulletins", false)) {
                builder.addHeader("X-Yijing-Bulletin-Schema", "2");
            }
            if (PathMatcher.startsWith("/v1/shop/purchase", "/v1/shop/", false)) {
                builder.addHeader("X-Yijing-Price-Schema", "2");
            }
            String authToken = ((AppPreferences) client.prefs).getAuthToken();
            if (!StringUtils.isNullOrEmpty(authToken)) {
                builder.addHeader("Authorization", "Bearer " + authToken);
            }
            builder.method("POST", PriceFormat.toRequestBody(((JsonCodec) client.jsonFactory).encode(c_2.Companion.serializer(), body), (MediaType) client.mediaType));
            HttpResponse httpResponse = ComposeGroupUtil.execute(builder, (HttpEngine) ((LazyValue) client.engine).getValue());
            try {
                ResponseBody responseBody = httpResponse.body;
                String responseText = responseBody != null ? responseBody.string() : null;
                if (responseText == null) {
                    responseText = "";
                }
                if (!httpResponse.isSuccessful()) {
                    Object errorMessage;
                    try {
                        b_2 errorElement = (b_2) JsonUtils.asObject((b_2) ((JsonCodec) client.jsonFactory).decode(responseText, ElementSerializer.INSTANCE)).get("error");
                        errorMessage = errorElement != null ? JsonUtils.contentOf(JsonUtils.asElement(errorElement)) : null;
                    } catch (Throwable parseError) {
                        errorMessage = Outcome.failure(parseError);
                    }
                    // Falls back to the status code when the body carries no readable error.
                    String message = (String) (errorMessage instanceof Result ? null : errorMessage);
                    throw new ApiException(httpResponse.code, message == null ? "" + httpResponse.code + "" : message);
                }
                shopPurchase = (ShopPurchase) ((JsonCodec) client.jsonFactory).decode(responseText, ShopPurchase.Companion.serializer());
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    AppUtils.closeWithSuppressed(httpResponse, error);
                }
            }
            AppUtils.closeWithSuppressed(httpResponse, null);
            return shopPurchase;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions pass through without a throws clause.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
