// Stand-in for OkHttp's Dns.SYSTEM implementation, which the unnamed OkHttp copy DnsResolver (=Dns)
// names SystemDnsResolver.
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Resolves host names with the platform resolver.
 */
public class SystemDnsResolver implements DnsResolver {
    @Override
    public InetAddress[] resolve(String hostname) throws UnknownHostException {
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        }
        return InetAddress.getAllByName(hostname);
    }
}
