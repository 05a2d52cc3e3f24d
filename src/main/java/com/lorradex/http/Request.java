package com.lorradex.http;

/** A request seen by an {@link Interceptor}: OkHttp's Request under the SDK's name. */
public final class Request {
    final okhttp3.Request request;

    public Request(okhttp3.Request request) {
        this.request = request;
    }

    public String method() {
        return request.method();
    }
}
