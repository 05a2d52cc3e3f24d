package com.lorradex.bridge2;

/**
 * 请求响应
 * Outcome of a request: status, payload, error and cache state.
 */
public interface ResponseInfo {

    /**
     * Body bytes; RawResponseProxy returns null here when no handler answers.
     */
    byte[] getData();
    boolean isSuccess();
    /**
     * 获取状态码
     */
    int getStatusCode();
    String getMessage();
    String getMimeType();
    boolean isCached();
    Throwable getError();

}
