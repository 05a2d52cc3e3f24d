/*
 * Sends one POST request whose url host is pinned to a caller-supplied address, and packs the
 * outcome into a TransportResult. execute first checks its arguments. It then builds a fresh
 * HttpClient for each call, with no proxy, the same connect, read and write timeout, and a
 * resolver that answers only for the url's host. From the response it copies the status, message,
 * body bytes and x-tt-logid header. apply is a second entry point that reads the same arguments
 * from a SparseArray and wraps the result in a RawResponseProxy.
 */
package com.lorradex.http;

import android.text.TextUtils;
import android.util.SparseArray;

import com.lorradex.bridge2.HttpTransport;
import com.lorradex.bridge2.RawResponseProxy;
import com.lorradex.bridge2.ResponseInfo;
import com.lorradex.httpclient.ContentType;
import com.lorradex.httpclient.DnsResolver;
import com.lorradex.httpclient.HttpClient;
import com.lorradex.httpclient.NetRequest;
import com.lorradex.httpclient.NetResponse;
import com.lorradex.httpclient.RequestPayload;
import com.lorradex.httpclient.ResponsePayload;
import com.lorradex.meta.Descriptor;
import com.lorradex.service.ATSKeep;

import java.net.InetAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

@Descriptor(value = {0, 1, 593, 57})
@ATSKeep
public class HttpExecutor implements HttpTransport, Function {
    // Stored from key 1 by apply when key 0 holds -6.
    public Object ats_proxy_ref;

    // Posts the body to the url, resolving the url's host to the given ip.
    @Override
    public ResponseInfo execute(String url, byte[] body, Map<String, String> headers, String contentType, final String ip, int timeoutMs) {
        // An empty url, a null body or an empty ip is rejected before any network work, giving a
        // failed result with code 0, log id "error" and an invalid_args exception.
        if (TextUtils.isEmpty(url) || body == null || TextUtils.isEmpty(ip)) {
            if (body != null) {
                String.valueOf(body.length);
            }
            return new TransportResult(false, 0, null, null, "error", new IllegalArgumentException("invalid_args"));
        }
        // URI.create throwing gives an empty host, and a url without an authority gives a null
        // host; the next check catches both.
        final String host = extractHost(url);
        if (TextUtils.isEmpty(host)) {
            return new TransportResult(false, 0, null, null, "error", new IllegalArgumentException("invalid_url"));
        }
        long startedAt = System.currentTimeMillis();
        // The client is rebuilt per call so the resolver captures this call's host and ip;
        // connect, read and write each get timeoutMs on their own.
        HttpClient client = new HttpClient.Builder().proxy(Proxy.NO_PROXY).connectTimeout(timeoutMs, TimeUnit.MILLISECONDS).readTimeout(timeoutMs, TimeUnit.MILLISECONDS).writeTimeout(timeoutMs, TimeUnit.MILLISECONDS).dns(new DnsResolver() {
            @Override
            public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                // Only the exact url host is pinned, and other names, such as a redirect to
                // another host, go to the system resolver; InetAddress.getByName does no lookup
                // for a literal address.
                if (TextUtils.equals(host, hostname)) {
                    List<InetAddress> addresses = new ArrayList<>();
                    addresses.add(InetAddress.getByName(ip));
                    return addresses;
                }
                return DnsResolver.SYSTEM.lookup(hostname);
            }
        }).build();
        // The request is always a POST, and contentType reaches ContentType.parse without any
        // prior check.
        NetRequest.Builder builder = new NetRequest.Builder().url(url).post(RequestPayload.create(ContentType.parse(contentType), body));
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        NetResponse response = null;
        TransportResult result;
        try {
            response = client.newCall(builder.build()).execute();
            ResponsePayload payload = response.body();
            byte[] data = payload != null ? payload.bytes() : null;
            // A missing x-tt-logid header gives the default "error", the same log id that failed
            // results carry.
            String logId = response.header("x-tt-logid", "error");
            int code = response.code();
            System.currentTimeMillis();
            // Any HTTP status, 4xx and 5xx included, counts as success here; only a thrown
            // exception produces a failed result.
            result = new TransportResult(true, code, response.message(), data, logId, null);
        } catch (Throwable throwable) {
            try {
                String.valueOf(System.currentTimeMillis() - startedAt);
                throwable.getMessage();
                return new TransportResult(false, 0, null, null, "error", throwable);
            } finally {
                if (response != null) {
                    try {
                        response.close();
                    } catch (Throwable th) {
                    }
                }
            }
        }
        // On success the response is closed only after its bytes were read, and a failing close is
        // ignored so it cannot replace the result.
        try {
            response.close();
        } catch (Throwable th) {
        }
        return result;
    }

    // Returns an empty string when URI.create rejects the url, and null when the url has no
    // authority.
    private static String extractHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            return URI.create(url).getHost();
        } catch (Throwable t) {
            return "";
        }
    }

    // Key 0 carries the command: -6 hands over the proxy reference, 1 runs execute with keys 1 to 6.
    @Override
    public Object apply(Object o) {
        if (o instanceof SparseArray) {
            SparseArray array = (SparseArray) o;
            Object command = array.get(0);
            if (command instanceof Integer) {
                int commandId = (Integer) command;
                // Any other command id, a non-Integer key 0 or an input that is not a SparseArray
                // returns null.
                if (commandId != -6) {
                    if (commandId == 1) {
                        Object url = array.get(1);
                        Object body = array.get(2);
                        Object headers = array.get(3);
                        Object contentType = array.get(4);
                        Object ip = array.get(5);
                        Object timeoutMs = array.get(6);
                        // The casts rely on the caller filling keys 1 to 6 with the right types; a
                        // missing key 6 fails on unboxing, and neither that nor a
                        // ClassCastException is caught here.
                        ResponseInfo info = execute((String) url, (byte[]) body, (Map) headers, (String) contentType, (String) ip,
                                ((Integer) timeoutMs).intValue());
                        // execute returns a result on every path, so this always yields a
                        // RawResponseProxy.
                        return info != null ? new RawResponseProxy(info) : info;
                    }
                } else {
                    ats_proxy_ref = array.get(1);
                }
            }
        }
        return null;
    }
}
