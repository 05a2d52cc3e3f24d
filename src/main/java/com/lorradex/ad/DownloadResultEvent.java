package com.lorradex.ad;

/** The result of an ad's app download, as the reward ad reports it. */
public class DownloadResultEvent {
    public String adId;
    public String eventTag;
    public String downloadUrl;
    public String appName;
    public String packageName;
    public String extra;
}
