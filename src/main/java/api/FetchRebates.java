/*
 * Fetches the rebate wallet with an authenticated GET and decodes the reply into a RebateWallet,
 * all inside one coroutine body. The coroutine runtime calls invoke, which uses create to build a
 * fresh instance bound to the given scope and then runs invokeSuspend once with Unit.
 * invokeSuspend takes the base URL, token store, JSON codec and lazily built OkHttpClient from the
 * shared ApiClient. It then either returns the decoded body or throws an ApiException carrying the
 * HTTP status and the server's error text, and it closes the response on each way out.
 */
package api;

import okhttp3.Request;
import com.pellezo.yijing.data.RebateWallet;
import kotlin.coroutines.Continuation;
import core.AppUtilsFailure;
import kotlin.Result.Failure;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.ComposableBlock;
import okhttp3.OkHttpClient;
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

public final class FetchRebates extends SuspendLambda implements ComposableBlock {

    /**
     * Set by create to the CoroutineScope the block runs in; invokeSuspend casts it back but
     * builds the request without it.
     */
    public Object scope;
    /**
     * Shared client, handed unchanged to every copy that create makes.
     */
    public final ApiClient requestContext;

    public FetchRebates(ApiClient requestContext, Continuation completion) {
        // Arity 2 matches invoke's two arguments: the scope and the continuation.
        super(2, completion);
        this.requestContext = requestContext;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call works on a new copy from create, so the scope is stored on that copy and never
        // on this instance; Unit is passed because the block starts with no prior result.
        return ((FetchRebates) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FetchRebates copy = new FetchRebates(this.requestContext, completion);
        copy.scope = value;
        return copy;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows when the incoming result is a failure instead of Unit.
            AppUtilsFailure.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope) this.scope;
            ApiClient client = this.requestContext;
            String baseUrl = (String) client.baseUrl;
            Request.Builder request = ComposeGroupUtil.withHeaders(
                    ComposeGroupUtil.buildUrl(StringUtils.joinPath(new char[0], baseUrl), "/v1/rebates"),
                    "Content-Type", "application/json",
                    "X-Yijing-Platform", "android");
            // These two headers go on every request, whatever the endpoint.
            request.header("X-Yijing-App-Version", "1.0.3");
            request.header("X-Yijing-Billing-Schema", "3");
            // Each schema header is added only when PathUtils.matchesPrefix accepts the endpoint
            // path against that prefix, with false as its third argument; every request class runs
            // the same three checks.
            if (PathUtils.matchesPrefix("/v1/rebates", "/v1/shop/home", false)) {
                request.header("X-Yijing-Home-Schema", "2");
            }
            if (PathUtils.matchesPrefix("/v1/rebates", "/v1/shop/bulletins", false)) {
                request.header("X-Yijing-Bulletin-Schema", "2");
            }
            if (PathUtils.matchesPrefix("/v1/rebates", "/v1/shop/", false)) {
                request.header("X-Yijing-Price-Schema", "2");
            }
            // With a null or empty token the Authorization header is left out entirely, so the
            // call goes out anonymously rather than as a bare "Bearer ".
            String token = ((TokenStore) client.preferences).getAuthToken();
            if (!StringUtils.isNullOrEmpty(token)) {
                request.header("Authorization", "Bearer ".concat(token));
            }
            request.get();
            // The lazy holder creates the OkHttpClient on its first getValue and returns that same
            // instance afterwards.
            Response response = ComposeGroupUtil.execute(request, (OkHttpClient) ((Lazy) client.lazyHttp).getValue());
            Throwable error = null;
            try {
                ResponseBody responseBody = response.body();
                // A missing body becomes "" so both the success decode and the error parse get
                // non-null input.
                String body = responseBody != null ? responseBody.string() : null;
                if (body == null) {
                    body = "";
                }
                boolean successful = response.isSuccessful();
                Json json = (Json) client.json;
                if (successful) {
                    RebateWallet.Companion companion = RebateWallet.Companion;
                    Object o = json.decodeFromString(companion.serializer(), body);
                    // Closed here because the catch below runs only when something is thrown.
                    AppUtils.closeWithSuppressed(response, null);
                    return o;
                }
                Object o = null;
                String content = null;
                try {
                    // Error path: parse the body as a generic JSON element and read its top-level
                    // "error" field as a primitive string. Parse failures, such as an empty or
                    // non-JSON body or a root that is not an object, are caught and recorded so
                    // they cannot hide the HTTP status.
                    kotlinx.serialization.json.JsonElement element = (kotlinx.serialization.json.JsonElement) json.decodeFromString(JsonElementSerializer.INSTANCE, body);
                    kotlinx.serialization.json.JsonElement errorElement = (kotlinx.serialization.json.JsonElement) JsonUtils.asObject(element).get("error");
                    if (errorElement != null) {
                        content = JsonUtils.content(JsonUtils.asPrimitive(errorElement));
                        o = content;
                    }
                } catch (Throwable parseError) {
                    o = AppUtilsFailure.create(parseError);
                }
                // A recorded parse failure is handled the same way as a missing "error" field.
                if (o instanceof Failure) {
                    o = null;
                }
                String message = (String) o;
                if (message == null) {
                    // Falls back to the status code as text; for example, a 503 with an HTML body
                    // gives the message "503".
                    message = "" + response.code() + "";
                }
                ApiException exception = new ApiException(response.code(), message);
                throw exception;
            } catch (Throwable t) {
                // Catches the ApiException above as well as any read or decode error, closes the
                // response with that throwable passed in, and then lets it propagate.
                error = t;
                try {
                    throw error;
                } finally {
                    AppUtils.closeWithSuppressed(response, error);
                }
            }
        } catch (Throwable thrown) {
            // Sends every throwable, checked ones included, out of invokeSuspend unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
