/*
 * Sends a GET to a path chosen by the caller under the client's base URL and decodes the JSON
 * reply into ShopResults, packaged as a two-argument Kotlin suspend lambda. The constructor
 * captures the ApiClient and the path. create copies both into a new instance and stores the scope
 * in L$0, and invoke runs that instance's invokeSuspend. Because the path varies, the schema
 * headers added depend on it. The response is always closed, and a non-success status is raised as
 * an ApiException.
 */
package api;

import okhttp3.Request;
import client.ApiClient;
import com.pellezo.yijing.data.ShopResults;
import kotlin.Lazy;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonElement;
import ui.ComposerEffects;
import util.ComposeGroupUtil;

public final class FetchShopResults extends SuspendLambda implements Function2 {
    public Object L$0;
    public final ApiClient this$0;
    /**
     * The path is appended directly after the processed base URL and is also tested for the schema
     * headers.
     */
    public final String $path;

    public FetchShopResults(ApiClient apiClient, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = apiClient;
        this.$path = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // The path is carried over to the new instance, so every run targets the same endpoint.
        FetchShopResults fetchShopResults = new FetchShopResults(this.this$0, this.$path, continuation);
        fetchShopResults.L$0 = obj;
        return fetchShopResults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchShopResults) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        ApiClient apiClient = this.this$0;
        try {
            // Fails fast when resumed with a failed Result.
            ResultKt.throwOnFailure(obj);
            // The base URL goes through J1 first, and the path is then appended with no separator
            // inserted.
            StringBuilder stringBuilder = ComposerEffects.stringBuilderOf(O4.j_2.J1(new char[]{}, (String) apiClient.baseUrl));
            String path = this.$path;
            Request.Builder request = ComposeGroupUtil.newRequest(stringBuilder.append(path).toString(),
                    "Content-Type", "application/json", "X-Yijing-Platform", "android");
            request.addHeader("X-Yijing-App-Version", "1.0.3");
            request.addHeader("X-Yijing-Billing-Schema", "3");
            // Schema headers depend on the endpoint path.
            if (O4.q_2.a1(path, "/v1/shop/home", false)) {
                request.addHeader("X-Yijing-Home-Schema", "2");
            }
            if (O4.q_2.a1(path, "/v1/shop/bulletins", false)) {
                request.addHeader("X-Yijing-Bulletin-Schema", "2");
            }
            if (O4.q_2.a1(path, "/v1/shop/", false)) {
                request.addHeader("X-Yijing-Price-Schema", "2");
            }
            // The token is read on every run, and the Bearer header is added only when n1 returns
            // false for it.
            String authToken = ((TokenStore) apiClient.prefs).getAuthToken();
            if (!O4.j_2.n1(authToken)) {
                StringBuilder stringBuilder2 = new StringBuilder("Bearer ");
                stringBuilder2.append(authToken);
                request.addHeader("Authorization", stringBuilder2.toString());
            }
            request.get();
            // The request runs on the client that is created lazily on first access and shared by
            // later calls.
            okhttp3.Response response = ComposeGroupUtil.execute(request, (okhttp3.OkHttpClient) ((Lazy) apiClient.httpClient).getValue());
            Object result;
            try {
                okhttp3.ResponseBody responseBody = response.body();
                // string consumes the body, and a null body becomes "".
                String text = responseBody != null ? responseBody.string() : null;
                if (text == null) {
                    text = "";
                }
                boolean successful = response.isSuccessful();
                kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) apiClient.jsonCodec;
                if (!successful) {
                    // Use the server's "error" message if present, else the HTTP status code.
                    Object error;
                    try {
                        JsonElement errorElement = (JsonElement) f5.i.f((JsonElement) json.decodeFromString(f5.j_2.a, text)).get("error");
                        if (errorElement != null) {
                            error = f5.i.e(f5.i.g(errorElement));
                        } else {
                            error = null;
                        }
                    } catch (Throwable e) {
                        // Parse errors are wrapped rather than thrown, so a non-JSON error body
                        // still produces an ApiException.
                        error = ResultKt.createFailure(e);
                    }
                    String message = (String) (error instanceof Result.Failure ? null : error);
                    int code = response.code();
                    // For example, a 500 with a plain-text body fails to parse, so the exception
                    // holds code 500 and the text "500".
                    throw new ApiException(code, message == null ? String.valueOf(code) : message);
                }
                // Decoding on success happens inside the try, so a bad payload still closes the
                // response.
                result = json.decodeFromString(ShopResults.Companion.serializer(), text);
            } catch (Throwable t) {
                try {
                    throw t;
                } finally {
                    // Closes the response while t remains the error that propagates.
                    CloseableKt.closeFinally(response, t);
                }
            }
            // On success the response is closed once, after decoding.
            CloseableKt.closeFinally(response, null);
            return result;
        } catch (Throwable thrown) {
            // An IOException or any other throwable passes through unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
