/*
 * Wraps HostResolver.accepts so that a host check never throws: any throwable is treated as a
 * rejection and yields false.
 */
package com.lorradex.dns;

import com.lorradex.annotation.Metadata;
import com.lorradex.host.HostResolver;

@Metadata(value = {0, 1, 1330, 36})
public final class DnsHostFilter {

    public static boolean isResolvableHost(String s) {
        return checkResolvable(s);
    }

    public static boolean checkResolvable(String s) {
        try {
            return HostResolver.accepts(s);
        } catch (Throwable throwable) {
            throwable.getMessage();
            return false;
        }
    }
}
