/*
 * A NetCall that sends a GET and writes the body into a file instead of memory, then puts that
 * file on the HttpResult. setTarget must run before the call does.
 */
package com.lorradex.request;

import com.lorradex.adrequest.HttpResult;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

/** A GET call that writes the response body into a file. */
public class DownloadCall extends NetCall {
    private File target;

    public DownloadCall(OkHttpClient client) {
        super(client);
    }

    public void setTarget(String dir, String name) {
        this.target = new File(dir, name);
    }

    @Override
    void applyMethod(Request.Builder builder) {
        builder.get();
    }

    @Override
    void readBody(HttpResult result, ResponseBody body) throws IOException {
        // Creates any missing parent directories first, since opening the file sink needs them.
        target.getParentFile().mkdirs();
        // The sink is closed even when writing fails. The IOException then reaches NetCall, which
        // reports the call as failed.
        try (BufferedSink sink = Okio.buffer(Okio.sink(target))) {
            sink.writeAll(body.source());
        }
        result.setFile(target);
    }
}
