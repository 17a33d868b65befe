/*
 * Resolves a host name to its addresses; defaultResolver is a shared SystemDnsResolver instance.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

public interface DnsResolver {
    DnsResolver defaultResolver = new SystemDnsResolver();

    InetAddress[] resolve(String hostname) throws UnknownHostException;
}
