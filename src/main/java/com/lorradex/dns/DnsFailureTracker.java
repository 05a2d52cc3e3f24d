/*
 * Decides whether a failed request should produce a DNS failure record, and builds that record.
 * createFailure applies a chain of gates: the report switch must not be 0, the code must be 601 to
 * 603, private DNS must be active, and the host must be non-empty and accepted by HostResolver. It
 * returns null as soon as one gate fails or anything throws. Requests that pass go to
 * buildFailure, which creates an immutable DnsFailureInfo with an empty resolved IP and the
 * private DNS server name.
 */
package com.lorradex.dns;

import android.text.TextUtils;

import com.lorradex.annotation.Metadata;
import com.lorradex.base.AppContext;

import java.net.URL;

@Metadata(value = {0, 1, 1330, 58})
public final class DnsFailureTracker {

    private static boolean isDnsErrorCode(int i) {
        // Only these three codes count as DNS errors; every other code ends createFailure with
        // null.
        return i == 601 || i == 602 || i == 603;
    }

    // Gates are checked in order, starting with the settings switch. Any throwable, such as
    // MalformedURLException for a url that cannot be parsed, is swallowed and gives null.
    public static DnsFailureInfo createFailure(String url, int code, Throwable throwable) {
        try {
            if (AppContext.getSettings().getDnsReportSwitch() == 0) {
                return null;
            }
            if (!isDnsErrorCode(code)) {
                return null;
            }
            if (!PrivateDnsState.isPrivateDnsActive()) {
                return null;
            }
            String host = new URL(url).getHost();
            if (TextUtils.isEmpty(host)) {
                return null;
            }
            if (!DnsHostFilter.isResolvableHost(host)) {
                return null;
            }
            return DnsFailureTracker.buildFailure(host, code, throwable, "", PrivateDnsState.getPrivateDnsServerName());
        } catch (Throwable throwable1) {
            throwable1.getMessage();
        }
        return null;
    }

    // Accepts either a full URL or a bare host, because extractHost handles both. The exception
    // name is the simple class name, or "" when throwable is null. The record's success flag is
    // always true here.
    public static DnsFailureInfo buildFailure(String url, int code, Throwable throwable, String ip, String serverName) {
        String host = extractHost(url);
        String exceptionName = throwable == null ? "" : throwable.getClass().getSimpleName();
        return new DnsFailureInfo(true, host, ip, serverName, code, exceptionName);
    }

    // Null or empty input gives "", and a parsable URL gives its host. Anything else is returned
    // unchanged: for example "a.example" has no protocol, so new URL throws and "a.example" comes
    // back.
    private static String extractHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            try {
                String host = new URL(url).getHost();
                if (!TextUtils.isEmpty(host)) {
                    return host;
                }
            } catch (Throwable throwable) {
                throwable.getMessage();
            }
            return url;
        }
    }

    @Metadata(value = {0, 1, 1330, 120})
    public static final class DnsFailureInfo {
        // Set to true by buildFailure. DnsReporter.reportAsync only queues records where this flag
        // is true.
        public final boolean success;
        public final String host;
        public final String resolvedIp;
        public final String privateDns;
        public final int errorCode;
        public final String exceptionName;

        public DnsFailureInfo(boolean success, String host, String resolvedIp, String privateDns, int errorCode, String exceptionName) {
            this.success = success;
            this.host = host;
            this.resolvedIp = resolvedIp;
            this.privateDns = privateDns;
            this.errorCode = errorCode;
            this.exceptionName = exceptionName;
        }
    }
}
