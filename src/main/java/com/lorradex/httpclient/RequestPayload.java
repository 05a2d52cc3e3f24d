package com.lorradex.httpclient;

import okhttp3.RequestBody;

/** A request body: OkHttp's RequestBody under the SDK's name. */
public final class RequestPayload {
    final RequestBody body;

    private RequestPayload(RequestBody body) {
        this.body = body;
    }

    public static RequestPayload create(ContentType contentType, byte[] content) {
        return new RequestPayload(RequestBody.create(content, contentType == null ? null : contentType.mediaType));
    }
}
