/*
 * Wraps OkHttp's Request behind a builder whose setters forward to Request.Builder;
 * HttpClient.newCall unwraps it through the package-private field.
 */
package com.lorradex.httpclient;

import okhttp3.Request;

/** A request: OkHttp's Request under the SDK's name. */
public final class NetRequest {
    final Request request;

    NetRequest(Request request) {
        this.request = request;
    }

    /** Builds a NetRequest as OkHttp's Request.Builder does. */
    public static final class Builder {
        private final Request.Builder builder = new Request.Builder();

        public Builder url(String url) {
            // OkHttp throws IllegalArgumentException here for text it cannot parse as an HTTP URL.
            builder.url(url);
            return this;
        }

        public Builder addHeader(String name, String value) {
            // Adds the header beside any earlier value of the same name instead of replacing it.
            builder.addHeader(name, value);
            return this;
        }

        public Builder post(RequestPayload payload) {
            builder.post(payload.body);
            return this;
        }

        public NetRequest build() {
            return new NetRequest(builder.build());
        }
    }
}
