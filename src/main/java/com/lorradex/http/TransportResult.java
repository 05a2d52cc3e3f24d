/*
 * An immutable record of one call's outcome, served through ResponseInfo: every field is set once
 * in the constructor and each getter returns it as given, with the label answering getMimeType.
 */
package com.lorradex.http;

import com.lorradex.bridge2.ResponseInfo;

/** The outcome of one HttpExecutor call; the label (the response's log id) is its mime-type slot. */
public class TransportResult implements ResponseInfo {
    private final boolean success;
    private final int statusCode;
    private final String message;
    private final byte[] data;
    private final String label;
    private final Throwable error;

    /**
     * Nothing is checked: success and statusCode are stored independently, and data, label or
     * error may be null.
     */
    public TransportResult(boolean success, int statusCode, String message, byte[] data, String label, Throwable error) {
        this.success = success;
        this.statusCode = statusCode;
        this.message = message;
        this.data = data;
        this.label = label;
        this.error = error;
    }

    @Override
    public byte[] getData() {
        // Returns the stored array itself, so writes by a caller show up in this result.
        return data;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getMimeType() {
        return label;
    }

    // Every result comes from the network.
    @Override
    public boolean isCached() {
        return false;
    }

    @Override
    public Throwable getError() {
        return error;
    }
}
