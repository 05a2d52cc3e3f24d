package com.lorradex.callback;

import com.lorradex.adrequest.HttpResult;
import com.lorradex.request.NetCall;

import java.io.IOException;

/** Receives the outcome of an enqueued {@link NetCall}. */
public interface NetCallback {
    void onResponse(NetCall call, HttpResult result);

    void onFailure(NetCall call, IOException e);
}
