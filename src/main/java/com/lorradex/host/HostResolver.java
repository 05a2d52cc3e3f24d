package com.lorradex.host;

import java.util.regex.Pattern;

/** Tells which hosts go through name resolution: domain names do, IP literals and bare words don't. */
public final class HostResolver {
    private static final Pattern IPV4 = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}");

    public static boolean accepts(String host) {
        if (host == null || host.isEmpty() || host.indexOf(':') >= 0 || IPV4.matcher(host).matches()) {
            return false;
        }
        return host.indexOf('.') > 0;
    }
}
