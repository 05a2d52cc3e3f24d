/*
 * Immutable outcome of deciding a merge record: either a success holding an AdRecord or a failure
 * holding a reason string.
 */
package com.lorradex.ads;

import com.lorradex.meta.BuildInfo;

@BuildInfo(version = {0, 1, 858, 49})
public final class AdLoadResult {
    public final boolean success;
    public final String error;
    public final AdRecord ad;

    public static AdLoadResult fromRecord(AdRecord ad) {
        return new AdLoadResult(true, "", ad);
    }

    public static AdLoadResult fromError(String error) {
        return new AdLoadResult(false, error, null);
    }

    public boolean isSuccess() {
        return success;
    }

    private AdLoadResult(boolean success, String error, AdRecord ad) {
        this.success = success;
        // The error is never null; successes carry an empty string.
        this.error = error == null ? "" : error;
        this.ad = ad;
    }

    public AdRecord getAd() {
        return ad;
    }

    public String getError() {
        return error;
    }
}
