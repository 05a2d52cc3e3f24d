package com.lorradex.request;

import com.lorradex.ad.AdEvent;
import com.lorradex.ad.AdTrace;

/**
 * Listeners a caller hands in with an ad request.
 */
public interface RequestListener {

    /** Gets the loaded ad or the error of one fill request; called once. */
    interface FillCallback {
        void onAdLoaded(AdEvent ad, AdTrace trace);

        void onError(int code, String message, AdTrace trace);
    }
}
