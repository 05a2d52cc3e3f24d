package com.lorradex.network;

/** A response seen by an {@link Interceptor}: OkHttp's Response under the SDK's name. */
public final class Response {
    final okhttp3.Response response;

    public Response(okhttp3.Response response) {
        this.response = response;
    }

    public ResponseBody body() {
        return response.body() == null ? null : new ResponseBody(response.body());
    }
}
