package com.lorradex.httpclient;

import java.io.IOException;

import okhttp3.ResponseBody;

/** A response body: OkHttp's ResponseBody under the SDK's name. */
public final class ResponsePayload {
    final ResponseBody body;

    ResponsePayload(ResponseBody body) {
        this.body = body;
    }

    public byte[] bytes() throws IOException {
        return body.bytes();
    }
}
