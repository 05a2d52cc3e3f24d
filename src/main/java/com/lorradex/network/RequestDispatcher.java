package com.lorradex.network;

import java.util.List;

/** The caller's queue of ad requests that AdRequestManager matches, merges and fills. */
public interface RequestDispatcher {
    List<HttpProtocol> getRequests();

    // Hands the prepared call and its payload (a Runnable that starts it) to the queued request.
    boolean fillRequest(String key, HttpProtocol protocol, Object payload);
}
