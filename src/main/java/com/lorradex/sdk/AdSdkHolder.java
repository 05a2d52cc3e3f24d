package com.lorradex.sdk;

/**
 * Holds the version code of the host ad SDK the plugin runs in.
 */
public final class AdSdkHolder {
    private static final AdSdkHolder INSTANCE = new AdSdkHolder();
    private volatile int versionCode;

    public static AdSdkHolder getInstance() {
        return INSTANCE;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
