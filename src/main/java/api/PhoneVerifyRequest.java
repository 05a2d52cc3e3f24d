package api;

import com.pellezo.yijing.data.LoginVerifyResponse;
import net.ApiClient;

public final class PhoneVerifyRequest extends y4.i implements F4.e_2 {
    public Object scope;
    public final ApiClient apiClient;
    public final kotlinx.serialization.json.c_2 $body;

    public PhoneVerifyRequest(ApiClient apiClient, kotlinx.serialization.json.c_2 body, w4.d_2 completion) {
        super(2, completion);
        this.apiClient = apiClient;
        this.$body = body;
    }

    @Override
    public final Object h(Object scope, Object completion) {
        return ((PhoneVerifyRequest) k(scope, (w4.d_2) completion)).m(s4.y_2.a);
    }

    @Override
    public final w4.d_2 k(Object value, w4.d_2 completion) {
        kotlinx.serialization.json.c_2 $body$ = this.$body;
        PhoneVerifyRequest request = new PhoneVerifyRequest(apiClient, $body$, completion);
        request.scope = value;
        return request;
    }

    @Override
    public final Object m(Object result) {
        s4.a_2.e(result);
        ApiClient receiver = apiClient;
        String baseUrl = (String) receiver.baseUrl;
        ApiClient builder = A.n_2.i(A.n_2.p(O4.j_2.J1(new char[]{}, baseUrl), "/v1/auth/phone/verify"),
                "Content-Type", "application/json", "X-Yijing-Platform", "android");
        builder.header("X-Yijing-App-Version", "1.0.3");
        builder.header("X-Yijing-Billing-Schema", "3");
        if (O4.q_2.a1("/v1/auth/phone/verify", "/v1/shop/home", false)) {
            builder.header("X-Yijing-Home-Schema", "2");
        }
        if (O4.q_2.a1("/v1/auth/phone/verify", "/v1/shop/bulletins", false)) {
            builder.header("X-Yijing-Bulletin-Schema", "2");
        }
        if (O4.q_2.a1("/v1/auth/phone/verify", "/v1/shop/", false)) {
            builder.header("X-Yijing-Price-Schema", "2");
        }
        final String token = ((AppPreferences) receiver.preferences).getAuthToken();
        if (!O4.j_2.n1(token)) {
            builder.header("Authorization", "Bearer " + token);
        }
        final kotlinx.serialization.json.c_2 $body$ = this.$body;
        f5.c_2 json = (f5.l_2) receiver.json;
        builder.method("POST", q5.d_2.t(json.b(kotlinx.serialization.json.c_2.Companion.serializer(), $body$),
                (i5.r_2) receiver.mediaType));
        i5.x response = A.n_2.m(builder, (i5.t_2) ((s4.n_2) receiver.httpClient).getValue());
        Object decoded;
        try {
            i5.z_2 body = response.g;
            String text;
            if (body != null) {
                text = body.l();
            } else {
                text = null;
            }
            if (text == null) {
                text = "";
            }
            if (!response.d()) {
                // Use the server's "error" field as the message when it can be read.
                Object message;
                try {
                    kotlinx.serialization.json.b_2 error = (kotlinx.serialization.json.b_2) f5.i.f(
                            (kotlinx.serialization.json.b_2) json.a(text, f5.j_2.a)).get("error");
                    if (error != null) {
                        message = f5.i.e(f5.i.g(error));
                    } else {
                        message = null;
                    }
                } catch (Throwable e) {
                    message = s4.a_2.b(e);
                }
                String errorMessage = (String) (!(message instanceof s4.k_2) ? message : null);
                int code = response.d;
                throw new ApiException(code, errorMessage == null ? "" + code + "" : errorMessage);
            }
            decoded = json.a(text, LoginVerifyResponse.Companion.serializer());
        } catch (Throwable e) {
            try {
                throw rethrowUnchecked(e);
            } finally {
                z.c_2.s(response, e);
            }
        }
        z.c_2.s(response, null);
        return decoded;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable x) throws T {
        throw (T) x;
    }
}
