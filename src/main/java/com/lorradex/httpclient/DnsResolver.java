/*
 * A host-name lookup contract that HttpClient.Builder.dns plugs into OkHttp; SYSTEM forwards each
 * lookup to OkHttp's Dns.SYSTEM, so failures surface as UnknownHostException.
 */
package com.lorradex.httpclient;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/** Resolves host names: OkHttp's Dns under the SDK's name. */
public interface DnsResolver {
    DnsResolver SYSTEM = new DnsResolver() {
        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            return Dns.SYSTEM.lookup(hostname);
        }
    };

    List<InetAddress> lookup(String hostname) throws UnknownHostException;
}
