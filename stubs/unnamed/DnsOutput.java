// Stand-in for dnsjava 2.1.9 org.xbill.DNS.DNSOutput, renamed DnsOutput in the unnamed dnsjava copies;
// a thin subclass of the served class.
package unnamed;

/**
 * DNS wire data being written.
 */
public class DnsOutput extends org.xbill.DNS.DNSOutput {
    public DnsOutput() {
        super();
    }

    /** Writes an unsigned 16-bit field (the copies call dnsjava's writeU16 by this name). */
    public void writeInt(int value) {
        writeU16(value);
    }
}
