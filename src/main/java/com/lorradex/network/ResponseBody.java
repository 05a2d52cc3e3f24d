package com.lorradex.network;

/** A response body seen by an {@link Interceptor}: OkHttp's ResponseBody under the SDK's name. */
public final class ResponseBody {
    final okhttp3.ResponseBody body;

    ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    public long contentLength() {
        return body.contentLength();
    }
}
