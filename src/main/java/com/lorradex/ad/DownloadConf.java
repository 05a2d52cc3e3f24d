/*
 * Reads the download type from an ad's download JSON, and gives -1 when the key is absent.
 */
package com.lorradex.ad;

import org.json.JSONObject;

/** An ad's download configuration ("download_conf"). */
public class DownloadConf {
    private final JSONObject json;

    public DownloadConf(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public int getDownloadType() {
        return json.optInt("download_type", -1);
    }
}
