/*
 * DNS record whose data is three unsigned 16-bit numbers followed by a domain name, read, written
 * and printed in that order.
 */
package unnamed;

import org.xbill.DNS.DNSInput;
import org.xbill.DNS.DNSOutput;
import org.xbill.DNS.Name;
import org.xbill.DNS.WireParseException;

public final class PayloadRecord extends DnsRecord {

    public int first;
    public int second;
    public int third;
    public Name payload;

    @Override
    public final String rdataToString() {
        StringBuffer buffer = new StringBuffer();
        // The text form is the three numbers and the name separated by spaces, e.g. 10 5 80 host.
        buffer.append(this.first + " ");
        buffer.append(this.second + " ");
        buffer.append(this.third + " ");
        buffer.append(this.payload);
        return buffer.toString();
    }

    @Override
    public final void parseRdata(DNSInput input) throws WireParseException {
        this.first = input.readU16();
        this.second = input.readU16();
        this.third = input.readU16();
        this.payload = new Name(input);
    }

    @Override
    public final void rrToWire(DNSOutput output, boolean canonical) {
        output.writeU16(this.first);
        output.writeU16(this.second);
        output.writeU16(this.third);
        // The name is written without compression and always in canonical form, whatever the
        // canonical argument says.
        this.payload.toWire(output, null, true);
    }

    public final int getThird() {
        return this.third;
    }

    public final Name getPayload() {
        return this.payload;
    }
}
