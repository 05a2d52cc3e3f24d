/*
 * Reads the private DNS status of the active network from its ConnectivityManager LinkProperties.
 * Both public queries return a neutral value, false or null, below API 28, where these
 * LinkProperties methods do not exist. They also return it when the context, the manager or the
 * active network is missing, or when a call throws.
 */
package com.lorradex.dns;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.os.Build;

import com.lorradex.annotation.Metadata;
import com.lorradex.base.AppContext;

@Metadata(value = {0, 1, 1330, 49})
public final class PrivateDnsState {

    @SuppressLint({"NewApi"})
    public static boolean isPrivateDnsActive() {
        if (Build.VERSION.SDK_INT < 28) {
            return false;
        } else {
            try {
                LinkProperties linkProperties = PrivateDnsState.getLinkProperties();
                // A missing LinkProperties counts as inactive, so DnsFailureTracker drops the
                // failure.
                return linkProperties != null && linkProperties.isPrivateDnsActive();
            } catch (Throwable throwable) {
                throwable.getMessage();
                return false;
            }
        }
    }

    @SuppressLint({"NewApi"})
    private static LinkProperties getLinkProperties() {
        Context context = AppContext.getContext();
        if (context == null) {
            return null;
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivityManager == null) {
                return null;
            } else {
                Network network = connectivityManager.getActiveNetwork();
                return network == null ? null : connectivityManager.getLinkProperties(network);
            }
        }
    }

    @SuppressLint({"NewApi"})
    public static String getPrivateDnsServerName() {
        if (Build.VERSION.SDK_INT < 28) {
            return null;
        } else {
            try {
                LinkProperties linkProperties = PrivateDnsState.getLinkProperties();
                return linkProperties == null ? null : linkProperties.getPrivateDnsServerName();
            } catch (Throwable throwable) {
                throwable.getMessage();
                return null;
            }
        }
    }
}
