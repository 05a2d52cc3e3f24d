/*
 * Produces one value on each invoke, chosen by the kind given at construction. It yields an
 * OkHttpClient with explicit timeouts, one of five converter singletons, or an OkHttpClient with
 * default settings.
 */
package api;

import app.json.BooleanConverter;
import app.json.ByteArrayConverter;
import app.json.IntConverter;
import app.json.LongConverter;
import app.json.StringConverter;
import okhttp3.OkHttpClient;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function0;

public final class HttpClientFactory implements Function0 {
    // Selects which value this factory produces
    public final int kind;

    /**
     * A kind outside 0 to 6 makes invoke return null.
     */
    public HttpClientFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 builds a new client on each call, with a 12 s connect timeout, a 25 s
                // read timeout and a 20 s write timeout.
                OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                httpClientBuilder.connectTimeout(12L, timeUnit);
                httpClientBuilder.readTimeout(25L, timeUnit);
                httpClientBuilder.writeTimeout(20L, timeUnit);
                return httpClientBuilder.build();
            case 1:
                return StringConverter.INSTANCE;
            case 2:
                return IntConverter.INSTANCE;
            case 3:
                return LongConverter.INSTANCE;
            case 4:
                return BooleanConverter.INSTANCE;
            case 5:
                return ByteArrayConverter.INSTANCE;
            case 6:
                // Kind 6 builds a new client with OkHttp's default settings on each call.
                return new OkHttpClient.Builder().build();
            default:
                return null;
        }
    }
}
