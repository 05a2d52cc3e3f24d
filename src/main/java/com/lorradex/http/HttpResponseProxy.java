/*
 * Adapts an HttpResult to the HttpResponse interface by reading each answer from the wrapped
 * result on every call, so nothing is copied or cached. Header lookups go through getHeader, which
 * getHeaderOrDefault and getRequestId build on, while the JSON, duration and request id views are
 * worked out afresh each time they are asked for.
 */
package com.lorradex.http;

import com.lorradex.adrequest.HttpResult;
import com.lorradex.bridge2.HttpResponse;
import com.lorradex.bridge2.RequestTiming;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

/** The HttpResponse view of an HttpResult that a request.NetCall produced. */
public class HttpResponseProxy implements HttpResponse {
    private final HttpResult result;

    public HttpResponseProxy(HttpResult result) {
        this.result = result;
    }

    @Override
    public int getStatusCode() {
        return result.getCode();
    }

    @Override
    public boolean isSuccessful() {
        return result.isSuccess();
    }

    @Override
    public String getContentType() {
        return result.getMimeType();
    }

    @Override
    public Map<String, String> getHeaders() {
        return result.getHeaders();
    }

    // Header names match without regard to case, as in HTTP.
    @Override
    public String getHeader(String key) {
        if (result.getHeaders() != null) {
            // Scans every entry instead of calling get, so "Content-Type" finds a stored
            // "content-type"; if two keys differ only in case, the map's iteration order decides
            // which value is returned.
            for (Map.Entry<String, String> entry : result.getHeaders().entrySet()) {
                if (entry.getKey().equalsIgnoreCase(key)) {
                    return entry.getValue();
                }
            }
        }
        return null;
    }

    @Override
    public String getHeaderOrDefault(String key, String defaultValue) {
        String value = getHeader(key);
        return value == null ? defaultValue : value;
    }

    @Override
    public byte[] getBytes() {
        return result.getBytes();
    }

    @Override
    public String getText() {
        return result.getBodyText();
    }

    @Override
    public JSONObject getJson() {
        try {
            // Any failure, including a null body or text that is not a JSON object, gives null
            // instead of an exception.
            return new JSONObject(result.getBodyText());
        } catch (Exception e) {
            return null;
        }
    }

    // Callers read a successful response's body here; a failed one gives its error message.
    @Override
    public String getMessage() {
        return result.isSuccess() ? result.getBodyText() : result.getMessage();
    }

    @Override
    public Throwable getError() {
        return result.getError();
    }

    @Override
    public long getDuration() {
        // Elapsed milliseconds of the call, e.g. start 1000 and end 1250 give 250.
        return result.getEndMs() - result.getStartMs();
    }

    // Per-phase timing is not measured; callers fall back to getDuration.
    @Override
    public RequestTiming getTiming() {
        return null;
    }

    @Override
    public String getRequestId() {
        // A missing x-tt-logid header gives the empty string, never null.
        return getHeaderOrDefault("x-tt-logid", "");
    }

    @Override
    public File getFile() {
        return result.getFile();
    }
}
