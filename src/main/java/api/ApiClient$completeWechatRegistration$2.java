package api;

import client.ApiClient;
import com.pellezo.yijing.data.LoginVerifyResponse;
import continuations.Continuation;
import core.Lazy;
import core.ResultFailure;
import core.ResultKt;
import core.Unit;
import coroutines.SuspendLambda;
import functions.ComposableBlock;
import http.HttpClient;
import http.HttpResponse;
import http.MediaType;
import http.ResponseBody;
import io.Closeables;
import json.DefaultJsonCodec;
import json.ElementSerializer;
import json.JsonCodec;
import json.JsonUtils;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.c_2;
import requests.RequestBodies;
import scopes.CoroutineScope;
import text.StringsJvm;
import text.StringsKt;
import app.util.AppUtils;

public final class ApiClient$completeWechatRegistration$2 extends SuspendLambda implements ComposableBlock {
    public Object L$0;
    public final ApiClient this$0;
    public final c_2 $body;

    public ApiClient$completeWechatRegistration$2(ApiClient apiClient, c_2 jsonPayload, Continuation continuation) {
        this.this$0 = apiClient;
        this.$body = jsonPayload;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ApiClient$completeWechatRegistration$2) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
            ApiClient request$iv$iv = AppUtils.newRequest(AppUtils.concat(StringsKt.trimEnd(new char[]{}, baseUrl), "/v1/auth/wechat/complete"), "Content-Type", "application/json", "X-Yijing-Platform", "android");
            request$iv$iv.header("X-Yijing-App-Version", "1.0.3");
            request$iv$iv.header("X-Yijing-Billing-Schema", "3");
            if (StringsJvm.startsWith("/v1/auth/wechat/complete", "/v1/shop/home", false)) {
                request$iv$iv.header("X-Yijing-Home-Schema", "2");
            }
            if (StringsJvm.startsWith("/v1/auth/wechat/complete", "/v1/shop/bulletins", false)) {
                request$iv$iv.header("X-Yijing-Bulletin-Schema", "2");
            }
            if (StringsJvm.startsWith("/v1/auth/wechat/complete", "/v1/shop/", false)) {
                request$iv$iv.header("X-Yijing-Price-Schema", "2");
            }
            String authToken = ((AppPreferences) apiClient.preferences).getAuthToken();
            if (!StringsKt.isBlank(authToken)) {
                request$iv$iv.header("Authorization", "Bearer " + authToken);
            }
            JsonCodec jsonCodec = (DefaultJsonCodec) apiClient.json;
            request$iv$iv.method("POST", RequestBodies.create(jsonCodec.encode(c_2.Companion.serializer(), this.$body), (MediaType) apiClient.mediaType));
            HttpResponse execute$iv$iv = AppUtils.execute(request$iv$iv, (HttpClient) ((Lazy) apiClient.httpClient).getValue());
            Object decode;
            try {
                HttpResponse httpResponse$iv$iv = execute$iv$iv;
                ResponseBody responseBody = httpResponse$iv$iv.body;
                String bodyText;
                if (responseBody == null || (bodyText = responseBody.string()) == null) {
                    bodyText = "";
                }
                if (!httpResponse$iv$iv.isSuccessful()) {
                    Object value$iv = null;
                    try {
                        JsonElement jsonElement = (JsonElement) JsonUtils.asJsonObject((JsonElement) jsonCodec.decode(bodyText, ElementSerializer.INSTANCE)).get("error");
                        value$iv = jsonElement != null ? JsonUtils.getContent(JsonUtils.asPrimitive(jsonElement)) : null;
                    } catch (Throwable t$iv$iv) {
                        value$iv = ResultKt.createFailure(t$iv$iv);
                    }
                    String errorMessage$iv = (String) (value$iv instanceof ResultFailure ? null : value$iv);
                    throw new ApiException(httpResponse$iv$iv.code, errorMessage$iv == null ? String.valueOf(httpResponse$iv$iv.code) : errorMessage$iv);
                }
                decode = jsonCodec.decode(bodyText, LoginVerifyResponse.Companion.serializer());
            } catch (Throwable th3) {
                try {
                    throw th3;
                } catch (Throwable th4) {
                    Closeables.closeWithSuppressed(execute$iv$iv, th3);
                    throw th4;
                }
            }
            Closeables.closeWithSuppressed(execute$iv$iv, null);
            return decode;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
