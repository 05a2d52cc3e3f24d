package com.lorradex.ad;

/** The app a download dialog is about. */
public class AppManageModel {
    private final String appName;
    private final String packageName;

    public AppManageModel(String appName, String packageName) {
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }
}
