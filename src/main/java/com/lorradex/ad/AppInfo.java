package com.lorradex.ad;

/** The app an ad offers: name and package, as the download dialog's model, and download url. */
public class AppInfo extends AppManageModel {
    private final String downloadUrl;

    public AppInfo(String appName, String packageName, String downloadUrl) {
        super(appName, packageName);
        this.downloadUrl = downloadUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
