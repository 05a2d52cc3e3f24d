package com.lorradex.request;

import android.util.Pair;

import com.lorradex.ads.load.AdLoadResult;
import com.lorradex.callback.NetCallback;
import com.lorradex.network.HttpProtocol;

import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A POST call with a text, typed, form, multipart or empty body. */
public class PostCall extends NetCall {
    private RequestBody body = RequestBody.create(new byte[0], null);

    public PostCall(OkHttpClient client) {
        super(client);
    }

    // Text bodies carry JSON, the SDK's request format.
    public void setTextBody(String text) {
        this.body = RequestBody.create(text, MediaType.parse("application/json; charset=utf-8"));
    }

    public void setBody(String contentType, byte[] data) {
        this.body = RequestBody.create(data, contentType == null ? null : MediaType.parse(contentType));
    }

    public void setForm(Map<String, String> form) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        this.body = builder.build();
    }

    // Fields become text parts; each file is a part under its field key, holding its file name and
    // bytes. Either map may be null.
    public void setMultipart(Map<String, String> fields, Map<String, Pair<String, byte[]>> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (fields != null) {
            for (Map.Entry<String, String> entry : fields.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        if (files != null) {
            for (Map.Entry<String, Pair<String, byte[]>> entry : files.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue().first, RequestBody.create(entry.getValue().second, null));
            }
        }
        this.body = builder.build();
    }

    @Override
    void applyMethod(Request.Builder builder) {
        builder.post(body);
    }

    // Builds the call without running it; with start set it is enqueued at once.
    public Pending prepare(NetCallback callback, boolean start, boolean queued) {
        Pending pending = new Pending(newCall(), callbackOf(callback, System.currentTimeMillis()));
        if (start) {
            pending.run();
        }
        return pending;
    }

    // Cancels a prepared call that nobody took; null is ignored.
    public void release(Pending pending) {
        if (pending != null) {
            pending.call.cancel();
        }
    }

    /** A prepared call: its protocol shows the request, its payload (a Runnable) starts it. */
    public static final class Pending implements AdLoadResult, Runnable {
        final Call call;
        final okhttp3.Callback callback;

        Pending(Call call, okhttp3.Callback callback) {
            this.call = call;
            this.callback = callback;
        }

        @Override
        public HttpProtocol getProtocol() {
            return () -> new com.lorradex.network.Request(call.request());
        }

        @Override
        public Object getPayload() {
            return this;
        }

        @Override
        public void run() {
            call.enqueue(callback);
        }
    }
}
