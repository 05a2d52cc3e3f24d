package com.lorradex.adrequest;

import com.lorradex.bridge2.HttpRequest;
import com.lorradex.config.NetConfig;
import com.lorradex.http.HttpRequestImpl;
import com.lorradex.transport.HttpProtocol;

import okhttp3.OkHttpClient;

/** Hands out http.HttpRequestImpl requests that run on one shared OkHttp client. */
public final class DownloadFactory {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final HttpProtocol PROTOCOL = () -> CLIENT;

    // A GET request (HttpRequestImpl's method 1).
    public static HttpRequest create(String url) {
        return new HttpRequestImpl(new NetConfig(), PROTOCOL).setUrl(url).setRetries(1);
    }

    // A POST request (method 2) for form or JSON queries.
    public static HttpRequest createRequest(String url) {
        return new HttpRequestImpl(new NetConfig(), PROTOCOL).setUrl(url).setRetries(2);
    }

    // A POST request (method 2) that takes typed bytes through addBytes.
    public static HttpRequest createUpload(String url) {
        return createRequest(url);
    }
}
