package com.lorradex.transport;

import okhttp3.OkHttpClient;

/** Supplies the OkHttp client that an http.HttpRequestImpl's calls run on. */
public interface HttpProtocol {
    OkHttpClient getClient();
}
