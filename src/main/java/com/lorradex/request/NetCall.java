/*
 * Wraps one OkHttp request. Setters store the url, headers, params, tag and binary flag. execute
 * then runs the call on the calling thread, or enqueue runs it on OkHttp's dispatcher. Both paths
 * use newCall, which builds the Request with the subclass's method, and toResult, which copies
 * status, headers, timings and body into an HttpResult. execute turns an IOException or
 * RuntimeException into a failed result, while enqueue reports failure through
 * NetCallback.onFailure. The last Call created is kept for cancel.
 */
package com.lorradex.request;

import com.lorradex.adrequest.HttpResult;
import com.lorradex.callback.NetCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** One HTTP call over OkHttp; subclasses give the method and body. The result is an HttpResult. */
public abstract class NetCall {
    final OkHttpClient client;
    String url;
    Map<String, String> headers;
    Map<String, Object> params;
    String tag;
    boolean binary;
    /**
     * volatile so a cancel on another thread sees the Call that newCall stored.
     */
    volatile Call call;

    public NetCall(OkHttpClient client) {
        this.client = client;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    // A binary call keeps the response bytes only, without decoding them as text.
    public void setBinary(boolean binary) {
        this.binary = binary;
    }

    abstract void applyMethod(Request.Builder builder);

    HttpUrl buildUrl() {
        // HttpUrl.get throws IllegalArgumentException for a url that doesn't parse. execute and
        // enqueue both turn that into a failure.
        return HttpUrl.get(url);
    }

    Call newCall() {
        Request.Builder builder = new Request.Builder().url(buildUrl());
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        // The tag is attached as the plain Object tag. params ride as a separate tag under
        // Map.class, where code holding the Request can read them back by that class.
        builder.tag(tag);
        if (params != null) {
            builder.tag(Map.class, params);
        }
        // The subclass sets the method last, after the headers and tags.
        applyMethod(builder);
        // Each newCall replaces the stored Call, so cancel reaches only the latest one.
        call = client.newCall(builder.build());
        return call;
    }

    public HttpResult execute() {
        long start = System.currentTimeMillis();
        // The response is closed after toResult has read its body.
        try (Response response = newCall().execute()) {
            return toResult(response, start);
        } catch (IOException | RuntimeException e) {
            // A failure result has code 0, no headers, the exception's message ("null" when it has
            // none) and the exception itself.
            return new HttpResult(false, 0, url, null, String.valueOf(e.getMessage()), start, System.currentTimeMillis(), e);
        }
    }

    public void enqueue(final NetCallback callback) {
        final long start = System.currentTimeMillis();
        Call created;
        try {
            created = newCall();
        } catch (IllegalArgumentException e) {
            // A url that doesn't parse reaches the callback as a failure, as execute returns it.
            callback.onFailure(this, new IOException(e));
            return;
        }
        // Runs asynchronously, and the callbacks below run on OkHttp's threads.
        created.enqueue(callbackOf(callback, start));
    }

    Callback callbackOf(final NetCallback callback, final long start) {
        return new Callback() {
            @Override
            public void onResponse(Call c, Response response) {
                HttpResult result;
                // The response is closed once toResult has read it, before the caller's callback
                // runs.
                try (Response r = response) {
                    result = toResult(r, start);
                } catch (IOException e) {
                    // A failure while reading the body takes the same path as a network error.
                    onFailure(c, e);
                    return;
                }
                // Kept outside the try, so an exception thrown by the caller's onResponse is not
                // sent to onFailure.
                callback.onResponse(NetCall.this, result);
            }

            @Override
            public void onFailure(Call c, IOException e) {
                callback.onFailure(NetCall.this, e);
            }
        };
    }

    public void cancel() {
        // A local copy, so the field can't change between the null check and the cancel.
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }

    HttpResult toResult(Response response, long start) throws IOException {
        Map<String, String> headerMap = new HashMap<>();
        // For a header sent more than once, header(name) keeps only the last value.
        for (String name : response.headers().names()) {
            headerMap.put(name, response.header(name));
        }
        ResponseBody body = response.body();
        // isSuccessful covers codes 200 to 299. Other codes still give a result, and their body is
        // still read.
        HttpResult result = new HttpResult(response.isSuccessful(), response.code(), url, headerMap, response.message(), start, System.currentTimeMillis());
        if (body != null) {
            // Recorded before readBody, so subclasses that replace readBody still get the mime
            // type.
            result.setMimeType(body.contentType() == null ? null : body.contentType().toString());
            readBody(result, body);
        }
        return result;
    }

    void readBody(HttpResult result, ResponseBody body) throws IOException {
        // Reads the whole body into memory at once.
        byte[] bytes = body.bytes();
        result.setBytes(bytes);
        // Text is decoded with the Content-Type charset, or UTF-8 when none is given. For example,
        // "text/plain; charset=ISO-8859-1" is read as Latin-1.
        if (!binary) {
            result.setBodyText(new String(bytes, body.contentType() == null || body.contentType().charset() == null
                    ? java.nio.charset.StandardCharsets.UTF_8 : body.contentType().charset()));
        }
    }
}
