/*
 * Collects the settings of one HTTP request through chained setters and turns them into a GET,
 * POST or download call when it runs. The setters only store fields. buildRequest picks the call
 * type from method, applyBody picks a single POST body by priority, and applyConfig copies url,
 * headers, params and tag onto the call. method must be set before the multipart setters, which
 * throw unless it is 2. execute wraps the synchronous result, enqueue routes callbacks through
 * wrapCallback, and enqueueUnique hands a prepared POST to AdRequestManager under a key instead of
 * running it.
 */
package com.lorradex.http;

import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.lorradex.bridge2.BodyParser;
import com.lorradex.bridge2.HttpRequest;
import com.lorradex.bridge2.HttpResponse;
import com.lorradex.bridge2.ResultListener;
import com.lorradex.callback.NetCallback;
import com.lorradex.config.NetConfig;
import com.lorradex.meta.Descriptor;
import com.lorradex.request.DownloadCall;
import com.lorradex.request.GetCall;
import com.lorradex.request.NetCall;
import com.lorradex.request.PostCall;
import com.lorradex.adrequest.AdRequestManager;
import com.lorradex.transport.HttpProtocol;
import com.lorradex.adrequest.HttpResult;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.json.JSONObject;

@Descriptor(value = {0, 1, 593, 58})
public class HttpRequestImpl implements HttpRequest, Function {
    // Sent as application/octet-stream only when no other POST body source is set; getBody returns
    // it unless stringBody is non-empty.
    public byte[] body;
    public Map<String, Object> params;
    public Pair<String, byte[]> typedBody;
    public Map<String, String> headers;
    public Map<String, Pair<String, byte[]>> files;
    // Filled by setQuery; a GET adds these as url parameters, while a POST sends them as a form
    // body when no higher-priority body is set.
    public Map<String, String> queryParams;
    public Map<String, String> multipartFields;
    // The download target, set by addQuery; method 3 needs it, because buildRequest reads it
    // without a null check.
    public File file;
    public String stringBody;
    public Object ats_proxy_ref;
    public ResultListener listener;
    public String url;
    public String tag;
    // Set through setRetries, where 1 is GET, 2 is POST and 3 is a download; the default 0 makes
    // buildRequest throw.
    public int method;
    public JSONObject jsonBody;
    public final NetConfig config;
    public BodyParser parser;
    public final HttpProtocol httpFactory;
    // Set only by copy, and read only for GET calls.
    public boolean binary;
    // The call that execute or enqueue started last, which cancel stops.
    private volatile NetCall current;

    public static ResultListener listenerOf(HttpRequestImpl request) {
        return request.listener;
    }

    @Override
    public Map<String, Object> getParams() {
        return this.params;
    }

    @Override
    public HttpRequest setHeader(String key, String value) {
        // Adds a multipart form field rather than an HTTP header, and needs method to be 2
        // already, so setRetries(2) has to come first.
        if (this.method != 2) {
            throw new IllegalArgumentException("Only POST method support multipart body");
        }
        if (this.multipartFields == null) {
            this.multipartFields = new HashMap<>();
        }
        this.multipartFields.put(key, value);
        return this;
    }

    @Override
    public HttpRequest removeQuery(String body) {
        // Stores the text body, which comes before body in getBody and fifth in applyBody's order.
        this.stringBody = body;
        return this;
    }

    @Override
    public HttpRequest setRetries(int method) {
        // Selects the request kind that buildRequest reads, and gates the multipart setters.
        this.method = method;
        return this;
    }

    @Override
    public HttpRequest addQuery(String parent, String fileName) {
        this.file = new File(parent, fileName);
        return this;
    }

    @Override
    public HttpRequest setQuery(String key, String value) {
        // A null key is ignored, while a null value is stored.
        if (key == null) {
            return this;
        }
        if (this.queryParams == null) {
            this.queryParams = new HashMap<>();
        }
        this.queryParams.put(key, value);
        return this;
    }

    @Override
    public HttpRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public HttpRequest addHeader(String key, String value) {
        if (this.headers == null) {
            this.headers = new HashMap<>();
        }
        // A repeated key replaces the earlier value, so each header name keeps one value.
        this.headers.put(key, value);
        return this;
    }

    @Override
    public void cancel() {
        // The volatile field is read once into a local, so a concurrent build cannot swap it
        // between the check and the cancel; before any build this does nothing.
        NetCall call = this.current;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public byte[] getBody() {
        // An empty stringBody falls through to body, and with neither set the result is an empty
        // array, never null.
        if (!TextUtils.isEmpty(this.stringBody)) {
            return this.stringBody.getBytes();
        }
        if (this.body != null) {
            return this.body;
        }
        return new byte[0];
    }

    private NetCallback wrapCallback(final ResultListener listener) {
        return new NetCallback() {
            @Override
            public void onResponse(NetCall call, HttpResult result) {
                // With a null listener both callbacks do nothing: the request still runs, but its
                // outcome is dropped.
                if (listener == null) {
                    return;
                }
                listener.onSuccess(new HttpResponseProxy(result));
            }

            @Override
            public void onFailure(NetCall call, IOException e) {
                if (listener == null) {
                    return;
                }
                // Transport failures report code 0 and the message "onFailure", with the
                // IOException passed along.
                listener.onError(0, "onFailure", e);
            }
        };
    }

    @Override
    public HttpRequest setBody(byte[] body) {
        this.body = body;
        return this;
    }

    @Override
    public HttpRequest addFile(String key, String fileName, byte[] fileData) {
        if (this.method != 2) {
            throw new IllegalArgumentException("Only POST method support multipart body");
        }
        if (this.files == null) {
            this.files = new HashMap<>();
        }
        // Entries are keyed by field, so a second file under the same key replaces the first.
        this.files.put(key, new Pair<>(fileName, fileData));
        return this;
    }

    @Override
    public HttpRequest removeHeader(String tag) {
        // Stores the tag, which applyConfig copies onto the call only when it is non-empty.
        this.tag = tag;
        return this;
    }

    @Override
    public HttpRequest addBytes(String contentType, byte[] data) {
        if (this.method != 2) {
            throw new IllegalArgumentException("Only POST method support multipart body");
        }
        // A later call replaces the earlier pair, and this pair outranks everything except
        // jsonBody.
        this.typedBody = new Pair<>(contentType, data);
        return this;
    }

    @Override
    public HttpRequest withParser(BodyParser listener) {
        this.parser = listener;
        return this;
    }

    private void applyConfig(NetCall call) {
        if (call == null) {
            return;
        }
        call.setUrl(this.url);
        if (this.headers != null) {
            call.setHeaders(this.headers);
        }
        // params is passed even when null, whereas headers and tag are set only when present.
        call.setParams(this.params);
        if (!TextUtils.isEmpty(this.tag)) {
            call.setTag(this.tag);
        }
    }

    // The first body source that is set wins.
    private void applyBody(PostCall call) {
        if (this.jsonBody != null) {
            call.setTextBody(this.jsonBody.toString());
        } else if (this.typedBody != null) {
            call.setBody(this.typedBody.first, this.typedBody.second);
        } else if (this.multipartFields != null || this.files != null) {
            call.setMultipart(this.multipartFields, this.files);
        } else if (this.queryParams != null) {
            // With both queryParams and stringBody set, the POST carries a form body and the text
            // is not sent.
            call.setForm(this.queryParams);
        } else if (this.stringBody != null) {
            call.setTextBody(this.stringBody);
        } else if (this.body != null) {
            // Raw bytes alone go out in binary mode with a fixed octet-stream type.
            call.setBinary(true);
            call.setBody("application/octet-stream", this.body);
        }
    }

    @Override
    public HttpResponse execute() {
        // An unsupported method throws IllegalArgumentException from buildRequest before anything
        // is sent.
        return new HttpResponseProxy(buildRequest().execute());
    }

    @Override
    public void enqueue(ResultListener listener) {
        // The callbacks use the listener passed to this call, so each enqueue reports to its own
        // listener.
        this.listener = listener;
        // buildRequest also replaces current, so a later cancel reaches this call.
        buildRequest().enqueue(wrapCallback(listener));
    }

    @Override
    public HttpRequest setParams(Map<String, Object> params) {
        this.params = params;
        return this;
    }

    @Override
    public HttpRequest setJsonBody(JSONObject json) {
        this.jsonBody = json;
        return this;
    }

    @Override
    public boolean enqueueUnique(String key, ResultListener callback) {
        // Only POST requests with a non-empty key can go this way; otherwise it returns false
        // without building anything.
        if (TextUtils.isEmpty(key) || this.method != 2) {
            return false;
        }
        PostCall call = null;
        PostCall.Pending handle = null;
        try {
            // This path does not store the call in current, so cancel cannot reach it.
            call = createCall();
            applyConfig(call);
            handle = call.prepare(wrapCallback(callback), false, true);
            // The prepared call is released again when the manager does not take it.
            boolean result = AdRequestManager.fillAd(key, handle);
            if (!result) {
                call.release(handle);
            }
            return result;
        } catch (Throwable th) {
            if (call != null) {
                call.release(handle);
            }
            return false;
        }
    }

    public HttpRequestImpl(NetConfig config, HttpProtocol httpFactory) {
        this.config = config;
        this.httpFactory = httpFactory;
    }

    private PostCall createCall() {
        // The body is fixed from the fields as they stand now, so later setters do not change this
        // call.
        PostCall call = new PostCall(this.httpFactory.getClient());
        applyBody(call);
        return call;
    }

    // Method 1 is GET, 2 is POST and 3 is a file download.
    private NetCall buildRequest() {
        NetCall call;
        if (this.method == 2) {
            call = createCall();
        } else if (this.method == 1) {
            final GetCall client = new GetCall(this.httpFactory.getClient());
            call = client;
            if (this.queryParams != null) {
                this.queryParams.forEach(new BiConsumer<String, String>() {
                    @Override
                    public void accept(String key, String value) {
                        client.addParam(key, value);
                    }
                });
            }
            client.setBinary(this.binary);
        } else if (this.method == 3) {
            DownloadCall call2 = new DownloadCall(this.httpFactory.getClient());
            call = call2;
            // A null file throws NullPointerException here, before applyConfig runs.
            call2.setTarget(this.file.getParent(), this.file.getName());
        } else {
            throw new IllegalArgumentException("method " + this.method + " is not supported");
        }
        applyConfig(call);
        // Stored only after configuration, and each build replaces the previous reference.
        this.current = call;
        return call;
    }

    // Key 0 carries the command; -6 hands over the proxy reference in key 1.
    @Override
    public Object apply(Object o) {
        if (o instanceof SparseArray) {
            SparseArray array = (SparseArray) o;
            // Other commands are ignored, and every input returns null.
            if (array.get(0) instanceof Integer && ((Integer) array.get(0)).intValue() == -6) {
                ats_proxy_ref = array.get(1);
            }
        }
        return null;
    }

    @Override
    public HttpRequest copy() {
        // Returns this same object, not a new one, after turning on binary mode for GET; nothing
        // turns it off again for later requests.
        this.binary = true;
        return this;
    }
}
