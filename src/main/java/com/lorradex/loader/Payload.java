package com.lorradex.loader;

import java.util.Map;

/**
 * What a Creator fetched for a request: the bytes and the response headers.
 */
public interface Payload {
    byte[] getBytes();

    Map<String, String> getHeaders();
}
