/*
 * Each setter only stores its argument in the matching public static volatile field, with no check
 * or other effect.
 */
package com.qq.e.comm.managers.setting;

import java.util.Map;

/** Stand-in for the GDT (YLH) ad SDK (com.qq.e): the SDK's global privacy and personalisation settings, kept as given. */
public final class GlobalSetting {
    public static volatile boolean agreePrivacyStrategy;
    public static volatile int personalizedState;
    public static volatile boolean enableCollectAppInstallStatus;
    public static volatile boolean agreeReadDeviceId;
    public static volatile boolean agreeReadAndroidId;
    public static volatile Map extraUserData;

    private GlobalSetting() {
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
        agreePrivacyStrategy = agree;
    }

    public static void setPersonalizedState(int state) {
        personalizedState = state;
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        enableCollectAppInstallStatus = enable;
    }

    public static void setAgreeReadDeviceId(boolean agree) {
        agreeReadDeviceId = agree;
    }

    public static void setAgreeReadAndroidId(boolean agree) {
        agreeReadAndroidId = agree;
    }

    public static void setExtraUserData(Map data) {
        extraUserData = data;
    }
}
