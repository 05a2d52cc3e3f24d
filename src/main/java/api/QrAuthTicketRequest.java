package api;

import client.ApiClient;
import com.pellezo.yijing.data.QrAuthTicketInfo;
import compose.ComposeGroupUtil;
import continuations.Continuation;
import core.LazyValue;
import core.Outcome;
import core.Result;
import core.Unit;
import coroutines.SuspendLambda;
import functions.ComposableBlock;
import http.HttpEngine;
import http.HttpResponse;
import http.ResponseBody;
import json.ElementSerializer;
import json.JsonCodec;
import json.JsonUtils;
import kotlinx.serialization.json.b_2;
import scope.CoroutineScope;
import strings.StringBuilders;
import text.PathMatcher;
import text.StringUtils;
import app.util.AppUtils;

public final class QrAuthTicketRequest extends SuspendLambda implements ComposableBlock {
    public Object capturedScope;

    public QrAuthTicketRequest(ApiClient apiClient, String path, Continuation continuation) {
        super(2, continuation);
        this.context = apiClient;
        this.path = path;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((QrAuthTicketRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        QrAuthTicketRequest apiRequest = new QrAuthTicketRequest(this.context, this.path, continuation);
        apiRequest.capturedScope = scope;
        return apiRequest;
    }
    public final ApiClient context;
    public final String path;

    @Override
    public final Object invokeSuspend(Object previousResult) {
        try {
            Object ticketInfo;
            Outcome.check(previousResult);
            ApiClient client = this.context;
            StringBuilder urlBuilder = StringBuilders.create(StringUtils.trimChars(new char[0], (String) client.baseUrl));
            ApiClient builder = ComposeGroupUtil.newRequest(urlBuilder.append(this.path).toString(), "Content-Type", "application/json",
                    "X-Yijing-Platform", "android");
            builder.addHeader("X-Yijing-App-Version", "1.0.3");
            builder.addHeader("X-Yijing-Billing-Schema", "3");
            if (PathMatcher.startsWith(this.path, "/v1/shop/home", false)) {
                builder.addHeader("X-Yijing-Home-Schema", "2");
            }
            if (PathMatcher.startsWith(this.path, "/v1/shop/bulletins", false)) {
                builder.addHeader("X-Yijing-Bulletin-Schema", "2");
            }
            if (PathMatcher.startsWith(this.path, "/v1/shop/", false)) {
                builder.addHeader("X-Yijing-Price-Schema", "2");
            }
            String authToken = ((AppPreferences) client.prefs).getAuthToken();
            if (!StringUtils.isNullOrEmpty(authToken)) {
                builder.addHeader("Authorization", "Bearer " + authToken);
            }
            builder.get();
            HttpResponse httpResponse = ComposeGroupUtil.execute(builder, (HttpEngine) ((LazyValue) client.engine).getValue());
            try {
                ResponseBody responseBody = httpResponse.body;
                String responseText = responseBody != null ? responseBody.string() : null;
                if (responseText == null) {
                    responseText = "";
                }
                if (httpResponse.isSuccessful()) {
                    ticketInfo = ((JsonCodec) client.jsonFactory).decode(responseText, QrAuthTicketInfo.Companion.serializer());
                } else {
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
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    AppUtils.closeWithSuppressed(httpResponse, error);
                }
            }
            AppUtils.closeWithSuppressed(httpResponse, null);
            return ticketInfo;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions pass through without a throws clause.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
