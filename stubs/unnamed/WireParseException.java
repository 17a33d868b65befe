// Stand-in for dnsjava 2.1.9 org.xbill.DNS.WireParseException, which the unnamed dnsjava copies
// (DnsRecord, PayloadRecord) name without a package; a thin subclass of the served class.
package unnamed;

/**
 * Malformed DNS wire data.
 */
public class WireParseException extends org.xbill.DNS.WireParseException {
    public WireParseException(String message) {
        super(message);
    }

    public WireParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
