/*
 * Builds the Creator that fetches a request's key as a URL with a blocking OkHttp GET. It reads
 * the whole body into memory, reporting percent progress to the request's listener as it goes. It
 * then returns the bytes and headers as a Payload. A non-2xx status, a missing body or any I/O
 * error surfaces as UncheckedIOException.
 */
package com.lorradex.network;

import com.lorradex.loader.Creator;
import com.lorradex.loader.Listener2;
import com.lorradex.loader.Payload;
import com.lorradex.loader.RequestState;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The pipeline's network: GETs the request's key (its URL) over OkHttp and reports progress in
 * percent to the request's Listener2. Failures come as UncheckedIOException.
 */
public final class DefaultCreator {
    /**
     * Created once and shared by every Creator this class builds, so they all share OkHttp's
     * connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private DefaultCreator() {
    }

    public static Creator<Payload> create() {
        return new Creator<Payload>() {
            @Override
            public Payload call(RequestState requestState) {
                Request request = new Request.Builder().url(requestState.getKey()).build();
                // The response, and with it its body, is closed on every path, including the throw
                // just below.
                try (Response response = CLIENT.newCall(request).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        // Thrown as IOException so the catch wraps it like any other I/O failure.
                        throw new IOException("HTTP " + response.code() + " for " + requestState.getKey());
                    }
                    byte[] bytes = read(body, requestState);
                    // One value is kept per header name; when a name repeats, response.header
                    // gives its last value.
                    Map<String, String> headers = new HashMap<>();
                    for (String name : response.headers().names()) {
                        headers.put(name, response.header(name));
                    }
                    return new Payload() {
                        @Override
                        public byte[] getBytes() {
                            return bytes;
                        }

                        @Override
                        public Map<String, String> getHeaders() {
                            return headers;
                        }
                    };
                } catch (IOException e) {
                    // call declares no checked exception, so the IOException leaves wrapped.
                    throw new UncheckedIOException(e);
                }
            }
        };
    }

    private static byte[] read(ResponseBody body, RequestState requestState) throws IOException {
        Listener2 progress = requestState.getListener();
        // contentLength is -1 when the server sent no length; the total > 0 check below then
        // suppresses all progress reports.
        long total = body.contentLength();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream()) {
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
                if (progress != null && total > 0) {
                    // The product is taken in long so bytes times 100 cannot overflow int. For
                    // example, 4096 bytes read of 8192 gives 4096*100/8192 = 50.
                    progress.dispatch((int) (out.size() * 100L / total), requestState.getKey());
                }
            }
        }
        return out.toByteArray();
    }
}
