/*
 * Exposes the status, message, headers and body of an OkHttp Response; close releases the
 * underlying response, so callers should use try-with-resources.
 */
package com.lorradex.httpclient;

import java.io.Closeable;

import okhttp3.Response;

/** A response: OkHttp's Response under the SDK's name. */
public final class NetResponse implements Closeable {
    final Response response;

    NetResponse(Response response) {
        this.response = response;
    }

    public int code() {
        return response.code();
    }

    public String message() {
        return response.message();
    }

    public String header(String name, String defaultValue) {
        return response.header(name, defaultValue);
    }

    public ResponsePayload body() {
        // A null OkHttp body gives null, not an empty payload.
        return response.body() == null ? null : new ResponsePayload(response.body());
    }

    @Override
    public void close() {
        response.close();
    }
}
