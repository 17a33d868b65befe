package unnamed;

/**
 * Record whose rdata is three integers followed by a name. Parse and write use the same order, so
 * changing one means changing the other.
 */
public final class PayloadRecord extends DnsRecord {

    public int first;
    public int second;
    public int third;
    public DnsName payload;

    @Override
    public final String rdataToString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.first + " ");
        buffer.append(this.second + " ");
        buffer.append(this.third + " ");
        buffer.append(this.payload);
        return buffer.toString();
    }

    @Override
    public final void parseRdata(DnsInput input) throws WireParseException {
        this.first = input.readInt();
        this.second = input.readInt();
        this.third = input.readInt();
        this.payload = new DnsName(input);
    }

    @Override
    public final void rrToWire(DnsOutput output, boolean canonical) {
        output.writeInt(this.first);
        output.writeInt(this.second);
        output.writeInt(this.third);
        // The name is always written with the same arguments, whatever canonical is.
        this.payload.toWire(output, null, true);
    }

    public final int getThird() {
        return this.third;
    }

    public final DnsName getPayload() {
        return this.payload;
    }
}
