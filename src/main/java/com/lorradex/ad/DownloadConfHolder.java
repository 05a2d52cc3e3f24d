package com.lorradex.ad;

import org.json.JSONObject;

/** Carries the download configuration of one click. */
public class DownloadConfHolder {
    private final DownloadConf downloadConf;

    public DownloadConfHolder(JSONObject downloadConf) {
        this.downloadConf = new DownloadConf(downloadConf);
    }
}
