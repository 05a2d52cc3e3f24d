package com.lorradex.util;

/** Receives the outcome of HttpUtils.sendRequest/uploadBytes. */
public interface ITTHttpCallback {
    void onResponse(String body);

    void onError(Exception e);
}
