/*
 * Immutable set of ids for one shown ad, fixed at construction and read through getters. Nothing
 * is checked, so null strings are stored as given and passed on unchanged.
 */
package com.lorradex.ad;

/**
 * The ids of one shown ad that an ad session is keyed and reported by.
 */
public class AdInfo {
    private final String adSession;
    private final String requestId;
    private final String rit;
    private final String creativeId;
    private final String adId;
    private final int adSlotType;

    /**
     * Arguments are stored in this order; the five strings share one type, so swapped arguments
     * are not caught at compile time.
     */
    public AdInfo(String adSession, String requestId, String rit, String creativeId, String adId, int adSlotType) {
        this.adSession = adSession;
        this.requestId = requestId;
        this.rit = rit;
        this.creativeId = creativeId;
        this.adId = adId;
        this.adSlotType = adSlotType;
    }

    public String getAdSession() {
        return adSession;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRit() {
        return rit;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getAdId() {
        return adId;
    }

    public int getAdSlotType() {
        return adSlotType;
    }
}
