package api;

import com.pellezo.yijing.data.PddAuthorityStart;
import core.ApiClient;
import net.RequestHelpers;

public final class PddAuthorityStartCall extends y4.i implements F4.e_2 {
    public Object scope;
    public final ApiClient client;
    public final kotlinx.serialization.json.c_2 $body;

    public PddAuthorityStartCall(ApiClient client, kotlinx.serialization.json.c_2 body, w4.d_2 continuation) {
        super(2, continuation);
        this.client = client;
        this.$body = body;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        return ((PddAuthorityStartCall) k((R4.v_2) scope, (w4.d_2) continuation)).m(s4.y_2.a);
    }

    @Override
    public final w4.d_2 k(Object scope, w4.d_2 continuation) {
        kotlinx.serialization.json.c_2 body = this.$body;
        PddAuthorityStartCall call = new PddAuthorityStartCall(client, body, continuation);
        call.scope = scope;
        return call;
    }

    @Override
    public final Object m(Object result) {
        try {
            s4.a_2.e(result);
            R4.v_2 coroutineScope = (R4.v_2) scope;
            ApiClient client = this.client;
            String baseUrl = (String) client.baseUrl;
            ApiClient request = RequestHelpers.requestWithHeaders(
                    RequestHelpers.concat(O4.j_2.J1(new char[]{}, baseUrl), "/v1/shop/pdd/authority/start"),
                    "Content-Type", "application/json", "X-Yijing-Platform", "android");
            request.header("X-Yijing-App-Version", "1.0.3");
            request.header("X-Yijing-Billing-Schema", "3");
            if (O4.q_2.a1("/v1/shop/pdd/authority/start", "/v1/shop/home", false)) {
                request.header("X-Yijing-Home-Schema", "2");
            }
            if (O4.q_2.a1("/v1/shop/pdd/authority/start", "/v1/shop/bulletins", false)) {
                request.header("X-Yijing-Bulletin-Schema", "2");
            }
            if (O4.q_2.a1("/v1/shop/pdd/authority/start", "/v1/shop/", false)) {
                request.header("X-Yijing-Price-Schema", "2");
            }
            String token = ((TokenStore) client.tokenStore).getToken();
            if (!O4.j_2.n1(token)) {
                request.header("Authorization", "Bearer ".concat(token));
            }
            f5.c_2 json = (f5.l_2) client.json;
            kotlinx.serialization.json.c_2 body = this.$body;
            // Without a body an empty JSON object is sent
            String str;
            if (body != null) {
                str = json.b(kotlinx.serialization.json.c_2.Companion.serializer(), body);
            } else {
                str = "{}";
            }
            request.method("POST", q5.d_2.t(str, (i5.r_2) client.mediaType));
            i5.x response = RequestHelpers.execute(request, (i5.t_2) ((s4.n_2) client.httpClient).getValue());
            Object parsed;
            try {
                i5.z_2 responseBody = response.g;
                String str2 = responseBody != null ? responseBody.l() : null;
                if (str2 == null) {
                    str2 = "";
                }
                if (!response.d()) {
                    // Read the "error" field of the response, if any
                    Object error;
                    try {
                        kotlinx.serialization.json.b_2 element = (kotlinx.serialization.json.b_2) f5.i.f(
                                (kotlinx.serialization.json.b_2) json.a(str2, f5.j_2.a)).get("error");
                        error = element != null ? f5.i.e(f5.i.g(element)) : null;
                    } catch (Throwable e) {
                        error = s4.a_2.b(e);
                    }
                    String str3 = (String) (!(error instanceof s4.k_2) ? error : null);
                    int code = response.d;
                    throw new ApiException(code, str3 == null ? String.valueOf(code) : str3);
                }
                parsed = json.a(str2, PddAuthorityStart.Companion.serializer());
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    z.c_2.s(response, th);
                }
            }
            z.c_2.s(response, null);
            return parsed;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
