/*
 * Sends one request given URL, body, headers, method, content type and retry count.
 */
package com.lorradex.bridge2;

import java.util.Map;

/**
 * HTTP 传输层接口
 */
public interface HttpTransport {
    ResponseInfo execute(String url, byte[] bodyBytes, Map<String, String> headersMap, String method, String contentType, int retries);
}
