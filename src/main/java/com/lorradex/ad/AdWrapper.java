/*
 * Adapts the ClientInfo carried by an AdData to the InfoBridge getters, delegating each call to
 * that info. When the AdData is null, or yields no client info, each getter returns a fallback
 * instead. Device id, app id, app name and channel fall back to an empty string; SDK version,
 * OAID, extras, package name and user agent fall back to null.
 */
package com.lorradex.ad;

import java.util.Map;

import com.lorradex.bridge.InfoBridge;
import com.lorradex.annotation.Metadata;

@Metadata(value = {0, 1, 163, 59})
public class AdWrapper extends InfoBridge {
    // Left null when the constructor gets null AdData or getClientInfo returns null; every getter
    // checks it before delegating.
    public ClientInfo info;

    public AdWrapper(AdData adData) {
        if (adData == null) {
            return;
        }
        this.info = adData.getClientInfo();
    }

    @Override
    public String getSdkVersion() {
        if (this.info == null) {
            return null;
        }
        return this.info.getSdkVersion();
    }

    @Override
    public String getOaid() {
        if (this.info == null) {
            return null;
        }
        return this.info.getOaid();
    }

    @Override
    public String getDeviceId() {
        if (this.info == null) {
            return "";
        }
        return this.info.getDeviceId();
    }

    @Override
    public Map<String, String> getExtras() {
        if (this.info == null) {
            return null;
        }
        return this.info.getExtras();
    }

    @Override
    public String getAppId() {
        if (this.info == null) {
            return "";
        }
        return this.info.getAppId();
    }

    @Override
    public String getAppName() {
        if (this.info == null) {
            return "";
        }
        return this.info.getAppName();
    }

    @Override
    public String getChannel() {
        if (this.info == null) {
            return "";
        }
        return this.info.getChannel();
    }

    @Override
    public String getPackageName() {
        if (this.info == null) {
            return null;
        }
        return this.info.getPackageName();
    }

    @Override
    public String getUserAgent() {
        if (this.info == null) {
            return null;
        }
        return this.info.getUserAgent();
    }
}
