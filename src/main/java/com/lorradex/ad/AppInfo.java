package com.lorradex.ad;

/** The app an ad offers: name, package and download url. */
public class AppInfo {
    private final String appName;
    private final String packageName;
    private final String downloadUrl;

    public AppInfo(String appName, String packageName, String downloadUrl) {
        this.appName = appName;
        this.packageName = packageName;
        this.downloadUrl = downloadUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
