// Stand-in for dnsjava 2.1.9 org.xbill.DNS.DNSInput, renamed DnsInput in the unnamed dnsjava copies;
// a thin subclass of the served class.
package unnamed;

/**
 * DNS wire data being read.
 */
public class DnsInput extends org.xbill.DNS.DNSInput {
    public DnsInput(byte[] input) {
        super(input);
    }

    /** Reads an unsigned 16-bit field (the copies call dnsjava's readU16 by this name). */
    public int readInt() throws WireParseException {
        try {
            return readU16();
        } catch (org.xbill.DNS.WireParseException e) {
            throw new WireParseException(e.getMessage(), e);
        }
    }
}
