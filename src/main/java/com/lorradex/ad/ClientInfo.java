package com.lorradex.ad;

import java.util.Map;

/**
 * The host app's and device's identity that an ad carries.
 */
public interface ClientInfo {
    String getSdkVersion();

    String getOaid();

    String getDeviceId();

    Map<String, String> getExtras();

    String getAppId();

    String getAppName();

    String getChannel();

    String getPackageName();

    String getUserAgent();
}
