/*
 * Coroutine body that fetches the withdrawal summary through ApiClient. It builds a GET to
 * "/v1/withdrawals" with the app's fixed headers, plus the bearer token when one is stored. It
 * executes the request on the client's lazily created OkHttp client and decodes a
 * WithdrawalSummary from a successful body. A failed status becomes an ApiException that carries
 * the status code and, when readable, the server's "error" text. The response is closed whether
 * decoding returns or throws.
 */
package api;

import okhttp3.Request;
import com.pellezo.yijing.data.WithdrawalSummary;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonElement;
import client.ApiClient;
import app.util.AppUtils;
import util.ComposeGroupUtil;

public final class WithdrawalSubmitter extends SuspendLambda implements Function2 {
    public Object scope;
    /**
     * The ApiClient whose baseUrl, prefs, httpClient and json fields the request reads; create
     * copies it into every new instance.
     */
    public final ApiClient requestState;

    public WithdrawalSubmitter(ApiClient client, Continuation completion) {
        super(2, completion);
        this.requestState = client;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Each invoke builds a fresh instance through create, so separate runs never share a
        // scope.
        return ((WithdrawalSubmitter) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        final WithdrawalSubmitter withdrawalSubmitter = new WithdrawalSubmitter(requestState, completion);
        withdrawalSubmitter.scope = obj;
        return withdrawalSubmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            s4.a_2.e(obj);
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            ApiClient client = requestState;
            String baseUrl = (String) client.baseUrl;
            Request.Builder request = ComposeGroupUtil.withHeaders(
                    ComposeGroupUtil.newRequest(O4.j_2.J1(new char[]{'/'}, baseUrl), "/v1/withdrawals"),
                    "Content-Type", "application/json", "X-Yijing-Platform", "android");
            request.header("X-Yijing-App-Version", "1.0.3");
            request.header("X-Yijing-Billing-Schema", "3");
            // These three checks compare the constant "/v1/withdrawals" with other fixed paths, so
            // their result never varies for this request.
            if (O4.q_2.a1("/v1/withdrawals", "/v1/shop/home", false)) {
                request.header("X-Yijing-Home-Schema", "2");
            }
            if (O4.q_2.a1("/v1/withdrawals", "/v1/shop/bulletins", false)) {
                request.header("X-Yijing-Bulletin-Schema", "2");
            }
            if (O4.q_2.a1("/v1/withdrawals", "/v1/shop/", false)) {
                request.header("X-Yijing-Price-Schema", "2");
            }
            // getAuthToken returns "" when no token is stored, and the header is added only when
            // O4.j_2.n1 rejects the token.
            String token = ((AppPreferences) client.prefs).getAuthToken();
            if (!O4.j_2.n1(token)) {
                request.header("Authorization", "Bearer ".concat(token));
            }
            request.get();
            // httpClient is a Lazy, so the OkHttp client is created on first use and reused
            // afterwards.
            okhttp3.Response response = ComposeGroupUtil.execute(request, (okhttp3.OkHttpClient) ((Lazy) client.httpClient).getValue());
            Throwable failure = null;
            try {
                okhttp3.ResponseBody body = response.body();
                String bodyText = null;
                if (body != null) {
                    bodyText = body.string();
                }
                // A missing body becomes empty text, which fails decoding on success and leads to
                // the fixed message on failure.
                if (bodyText == null) {
                    bodyText = "";
                }
                boolean d = response.isSuccessful();
                kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) client.json;
                if (d) {
                    json.getClass();
                    return json.decodeFromString(WithdrawalSummary.Companion.serializer(), bodyText);
                }
                // Read the server's "error" message; any parse failure falls back to the generic message.
                Object errorMessage;
                try {
                    json.getClass();
                    JsonElement error = (JsonElement) f5.i.f((JsonElement) json.decodeFromString(f5.j_2.a, bodyText)).get("error");
                    if (error != null) {
                        errorMessage = f5.i.e(f5.i.g(error));
                    } else {
                        errorMessage = null;
                    }
                } catch (Throwable e) {
                    errorMessage = s4.a_2.b(e);
                }
                String message = (String) (errorMessage instanceof Result.Failure ? null : errorMessage);
                int code = response.code();
                // A failed status with no readable error text throws with a fixed message that
                // embeds the code, for example 503.
                throw new ApiException(code,
                        message == null ? "\u8863\u955c\u670d\u52a1\u8bf7\u6c42\u5931\u8d25\uff08" + code + "\uff09" : message);
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                // Runs on every path, including the successful return, so the response never stays
                // open.
                AppUtils.closeWithSuppressed(response, failure);
            }
        } catch (Throwable undeclared) {
            // Anything thrown, including the ApiException, leaves through rethrow unchanged, so
            // callers catch the original type.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // throwable propagates. The declared RuntimeException return lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
