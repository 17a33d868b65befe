/*
 * Holds a host name and port, parses "host:port" text with a fallback port, and turns the result
 * into an InetSocketAddress.
 */
package unnamed;

import java.net.InetSocketAddress;

public final class HostPort {
    public String host;
    public int port;

    public HostPort(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public int getPort() {
        return port;
    }

    public String getHost() {
        return host;
    }

    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append(host);
        // A port of zero or less is left out, so the text is just the host.
        if (port > 0) {
            buf.append(":").append(port);
        }
        return buf.toString();
    }

    public static HostPort parse(String hostport, int defaultPort) {
        String host = hostport;
        int port = defaultPort;

        // The split is at the last colon, so "a:b:80" gives host "a:b" and port 80. Text with no
        // colon keeps the whole string as the host and uses the default port.
        int colon = hostport.lastIndexOf(':');
        if (colon != -1) {
            host = hostport.substring(0, colon);
            try {
                port = Integer.parseInt(hostport.substring(colon + 1));
            } catch (NumberFormatException e) {
                port = defaultPort;
            }

            if (port <= 0) {
                port = defaultPort;
            }
        }

        return new HostPort(host, port);
    }

    public static InetSocketAddress toSocketAddress(String hostport,
                                                    int defaultport) {
        HostPort hp = HostPort.parse(hostport, defaultport);
        // The InetSocketAddress constructor tries to resolve the host and throws
        // IllegalArgumentException for a port above 65535. Parse accepts any positive port.
        return new InetSocketAddress(hp.getHost(),
                hp.getPort());
    }
}
