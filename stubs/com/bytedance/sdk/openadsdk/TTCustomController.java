package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk): what the app lets the SDK read; an app overrides what it refuses. */
public abstract class TTCustomController {
    public boolean alist() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUseMessage() {
        return true;
    }

    public boolean isCanUsePermissionRecordAudio() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }
}
