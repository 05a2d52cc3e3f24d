/*
 * Wraps OkHttpClient so that callers build a client, turn a NetRequest into a Call and execute it
 * into a NetResponse without touching OkHttp types. Each wrapper keeps its OkHttp object in a
 * field and forwards every call to it.
 */
package com.lorradex.httpclient;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** An HTTP client: OkHttp's OkHttpClient under the SDK's name. */
public final class HttpClient {
    final OkHttpClient client;

    HttpClient(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Unwraps the NetRequest to its OkHttp Request; each execution needs a new Call, because an
     * OkHttp call can run only once.
     */
    public Call newCall(NetRequest request) {
        return new Call(client.newCall(request.request));
    }

    /** One prepared call, as OkHttp's Call. */
    public static final class Call {
        private final okhttp3.Call call;

        Call(okhttp3.Call call) {
            this.call = call;
        }

        /**
         * Blocks the calling thread until the response arrives, so it must not run on the main
         * thread; the caller is expected to close the NetResponse.
         */
        public NetResponse execute() throws IOException {
            return new NetResponse(call.execute());
        }
    }

    /** Builds an HttpClient as OkHttpClient.Builder does. */
    public static final class Builder {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public Builder proxy(Proxy proxy) {
            builder.proxy(proxy);
            return this;
        }

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public Builder writeTimeout(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        public Builder dns(final DnsResolver resolver) {
            // The method reference adapts DnsResolver to okhttp3.Dns, so OkHttp calls
            // resolver.lookup whenever it needs addresses for a host.
            builder.dns(resolver::lookup);
            return this;
        }

        public HttpClient build() {
            return new HttpClient(builder.build());
        }
    }
}
