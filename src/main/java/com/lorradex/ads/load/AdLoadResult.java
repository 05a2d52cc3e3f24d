package com.lorradex.ads.load;

import com.lorradex.network.HttpProtocol;

/** A prepared ad request that AdRequestManager.fillAd hands to the caller's dispatcher. */
public interface AdLoadResult {
    HttpProtocol getProtocol();

    Object getPayload();
}
