/*
 * Holds the result of one HTTP call. Status, code, URL, headers, message and start/end times are
 * fixed at construction. The error comes only from the second constructor. Body forms (file,
 * bytes, text, parsed data, MIME type) are mutable and filled in later through setters. Nothing
 * checks that these forms agree with each other or with success.
 */
package com.lorradex.adrequest;

import com.lorradex.network.ResponseData;
import com.lorradex.annotation.Metadata;

import java.io.File;
import java.util.Map;

@Metadata(data = {0, 1, 2, 49})
public class HttpResult {
    // Null unless the second constructor supplies it.
    public Throwable error;
    public ResponseData parsed;
    public final boolean success;
    public final int code;
    public final String url;
    // Stored as given, with no copy, so later changes to the caller's map show through.
    public final Map<String, String> headers;
    public final String message;
    public final long startMs;
    public final long endMs;
    public File file = null;
    public String mimeType;
    public byte[] bytes = null;
    public String bodyText;

    public HttpResult(boolean success, int code, String url, Map<String, String> headers, String message, long startMs, long endMs) {
        this.success = success;
        this.code = code;
        this.url = url;
        this.headers = headers;
        this.message = message;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    public Throwable getError() {
        return error;
    }

    public int getCode() {
        return code;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setBodyText(String bodyText) {
        this.bodyText = bodyText;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public void setParsed(ResponseData parsed) {
        this.parsed = parsed;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public HttpResult(boolean success, int code, String url, Map<String, String> headers, String message, long startMs, long endMs, Throwable error) {
        this.success = success;
        this.code = code;
        this.url = url;
        this.headers = headers;
        this.message = message;
        this.startMs = startMs;
        this.endMs = endMs;
        this.error = error;
    }

    public long getEndMs() {
        return endMs;
    }

    public File getFile() {
        return file;
    }

    public String getMessage() {
        return message;
    }

    public String getMimeType() {
        return mimeType;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public long getStartMs() {
        return startMs;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public boolean isSuccess() {
        return success;
    }

    // Example: startMs 1000 and endMs 1250 give 250. There is no check, so an end before the start
    // gives a negative value.
    public long getElapsedMs() {
        return endMs - startMs;
    }

    public ResponseData getParsed() {
        return parsed;
    }

    public String getUrl() {
        return url;
    }

    public String getBodyText() {
        return bodyText;
    }
}
