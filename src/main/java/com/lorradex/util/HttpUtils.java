/*
 * Sends HTTP requests built by DownloadFactory and turns the outcome into a single callback:
 * onResponse with the message on success, onError otherwise. sendRequest and uploadBytes both
 * execute the request on the calling thread and share dispatchResponse for the result. When the
 * factory returns null they return without calling the callback at all.
 */
package com.lorradex.util;

import android.text.TextUtils;

import com.lorradex.annotation.Metadata;
import com.lorradex.bridge2.HttpRequest;
import com.lorradex.bridge2.HttpResponse;
import com.lorradex.adrequest.DownloadFactory;

import java.util.Map;

@Metadata(value = {0, 1, 322, 49})
public class HttpUtils {
    public static void sendRequest(int retry, String url, Map<String, Object> params, ITTHttpCallback callback) {
        HttpRequest request = DownloadFactory.create(url);
        if (request == null) {
            return;
        }
        request.setRetries(retry);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Each parameter becomes a query parameter through toString, so map values must be
                // non-null.
                request.setQuery(entry.getKey(), entry.getValue().toString());
            }
        }
        HttpResponse response = request.execute();
        dispatchResponse(response, callback);
    }

    public static void uploadBytes(String url, byte[] bytes, String mediaUrl, int retry, ITTHttpCallback callback) {
        // Null bytes are reported as an error instead of being sent; with no callback the call
        // simply returns.
        if (bytes == null) {
            if (callback != null) {
                callback.onError(new Exception("request data is null"));
                return;
            }
            return;
        }
        HttpRequest request = DownloadFactory.createUpload(url);
        if (request == null) {
            return;
        }
        request.addBytes(mediaUrl, bytes);
        HttpResponse response = request.execute();
        dispatchResponse(response, callback);
    }

    private static void dispatchResponse(HttpResponse response, ITTHttpCallback callback) {
        if (response != null && response.isSuccessful()) {
            if (callback != null) {
                callback.onResponse(response.getMessage());
                return;
            }
            return;
        }
        // A non-empty content type becomes the error text; otherwise the status code is used, so
        // status 404 with an empty content type gives Exception("404"), and a null response gives
        // an empty message.
        String errorMessageCDN = response != null ? response.getContentType() : null;
        boolean fromCDN = TextUtils.isEmpty(errorMessageCDN);
        if (callback != null) {
            String resultMsg;
            if (!fromCDN) {
                resultMsg = response.getContentType();
            } else if (response != null) {
                resultMsg = String.valueOf(response.getStatusCode());
            } else {
                resultMsg = "";
            }
            callback.onError(new Exception(resultMsg));
        }
    }
}
