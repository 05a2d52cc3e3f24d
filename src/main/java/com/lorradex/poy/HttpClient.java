/*
 * Opens download responses through one OkHttpClient made per instance, resuming from a byte offset
 * when one is given.
 */
package com.lorradex.poy;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The download engine's HTTP client, over OkHttp. */
public class HttpClient implements IDownloadHttpService {
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public Response download(String url, long offset) throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        // At offset 0 no Range header is sent. Offset 1024 sends "bytes=1024-", asking for
        // everything from byte 1024 on.
        if (offset > 0) {
            builder.header("Range", "bytes=" + offset + "-");
        }
        // This call is synchronous. The caller owns the returned Response and must close it.
        return client.newCall(builder.build()).execute();
    }
}
