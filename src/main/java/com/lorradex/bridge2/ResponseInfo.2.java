package com.lorradex.bridge2;

/**
 * Outcome of a request: status, payload, error and cache state.
 */
public interface ResponseInfo {
    boolean isSuccess();
    int getStatusCode();
    String getMessage();
    byte[] getData();

    Throwable getError();

    boolean isCached();
    String getMimeType();
}
