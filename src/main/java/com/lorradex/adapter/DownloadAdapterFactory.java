/*
 * Creates the package-private AppDownloadAdapter, so code outside the package gets it only as an
 * ITTInnerDownloadAdapter. Each call returns a new adapter with its own listeners and task id.
 */
package com.lorradex.adapter;

import android.content.Context;

import com.lorradex.ad.AdData;
import com.lorradex.download3.ITTInnerDownloadAdapter;

/** Makes the download adapter of a download ad. */
public final class DownloadAdapterFactory {
    private DownloadAdapterFactory() {
    }

    public static ITTInnerDownloadAdapter create(Context context, AdData material, String adType) {
        return new AppDownloadAdapter(context, material, adType);
    }
}
