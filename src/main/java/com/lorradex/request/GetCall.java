/*
 * A NetCall that sends a GET with the added parameters appended to the base URL's query.
 */
package com.lorradex.request;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** A GET call; added params go into the URL's query. */
public class GetCall extends NetCall {
    /**
     * Insertion order sets the query order. Adding a key again replaces its value rather than
     * repeating the parameter.
     */
    private final Map<String, String> query = new LinkedHashMap<>();

    public GetCall(OkHttpClient client) {
        super(client);
    }

    public void addParam(String key, String value) {
        query.put(key, value);
    }

    @Override
    HttpUrl buildUrl() {
        HttpUrl.Builder builder = super.buildUrl().newBuilder();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    @Override
    void applyMethod(Request.Builder builder) {
        builder.get();
    }
}
