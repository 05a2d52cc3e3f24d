/*
 * Mutable holder filled field by field through setters for a download-result report. Only adId and
 * appName can be read back here. The other fields stay null until their setter runs.
 */
package com.lorradex.ad;

/** What a download-result report shows. */
public class ResultReportData {
    private String adId;
    private String eventTag;
    private String downloadUrl;
    private String appName;
    private String packageName;
    private String extra;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setEventTag(String eventTag) {
        this.eventTag = eventTag;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
