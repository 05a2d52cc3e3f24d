package com.lorradex.network;

import java.util.Map;

/**
 * A request seen by an {@link Interceptor}: OkHttp's Request under the SDK's name. Its tag is
 * OkHttp's tag; its key is the ad slot (get_ads_rit) of the params a request.NetCall attaches.
 */
public final class Request {
    final okhttp3.Request request;

    public Request(okhttp3.Request request) {
        this.request = request;
    }

    public String method() {
        return request.method();
    }

    public Object getTag() {
        return request.tag();
    }

    public Object getKey() {
        Map<?, ?> params = request.tag(Map.class);
        return params == null ? null : params.get("get_ads_rit");
    }
}
