package com.lorradex.module;

import com.lorradex.download3.ITTInnerDownloadAdapter;

/** The presenter module that holds the ad's download adapter. */
public class DownloadAdapterBinding {
    private ITTInnerDownloadAdapter downloadAdapter;

    public ITTInnerDownloadAdapter getDownloadAdapter() {
        return downloadAdapter;
    }

    public void setDownloadAdapter(ITTInnerDownloadAdapter downloadAdapter) {
        this.downloadAdapter = downloadAdapter;
    }
}
