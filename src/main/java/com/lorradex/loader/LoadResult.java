/*
 * Declares the result of a load, generic in T. It exposes a value, status, headers, URL, body,
 * counters, stats and flags, plus one setter.
 */
package com.lorradex.loader;

import java.util.Map;

public interface LoadResult<T> {
    T getData();

    String getBody();

    int getAttempts();

    String getUrl();

    Map<String, String> getHeaders();

    int getRetries();

    T getValue();

    void setResult(T result);

    int getStatusCode();

    RemoteStats getStats();

    boolean isCancelled();

    boolean isSuccess();
}
