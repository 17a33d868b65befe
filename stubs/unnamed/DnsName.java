// Stand-in for dnsjava 2.1.9 org.xbill.DNS.Name, renamed DnsName in the unnamed dnsjava copies;
// a thin subclass of the served class.
package unnamed;

/**
 * A domain name read from DNS wire data.
 */
public class DnsName extends org.xbill.DNS.Name {
    public DnsName(DnsInput in) throws WireParseException {
        super(read(in), 0);
    }

    private static org.xbill.DNS.Name read(DnsInput in) throws WireParseException {
        try {
            return new org.xbill.DNS.Name(in);
        } catch (org.xbill.DNS.WireParseException e) {
            throw new WireParseException(e.getMessage(), e);
        }
    }
}
