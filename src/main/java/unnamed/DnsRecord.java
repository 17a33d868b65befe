/*
 * Models a DNS resource record using dnsjava's wire classes. parse reads a name, type and class
 * from DNSInput. For sections other than 0 it also reads a TTL and a length-bounded rdata block,
 * which the subclass's parseRdata consumes. The factory methods always build a PayloadRecord.
 * Subclasses supply rdata parsing, rdata encoding and rdata text. equals, hashCode and compareTo
 * all build on rrToWire's canonical bytes, so records with the same name, class, type and rdata
 * match whatever their TTLs.
 */
package unnamed;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Arrays;

import org.xbill.DNS.Compression;
import org.xbill.DNS.DNSInput;
import org.xbill.DNS.DNSOutput;
import org.xbill.DNS.Name;
import org.xbill.DNS.WireParseException;

public abstract class DnsRecord implements Serializable, Cloneable, Comparable {
    /**
     * Shared formatter that the static block sets to print integers with at least three digits,
     * e.g. 7 as 007.
     */
    public static final DecimalFormat format = new DecimalFormat();
    public Name name;
    public int type;
    public int dclass;
    public long ttl;

    /**
     * Checked exceptions are rethrown unchecked through sneakyThrow, so callers see them without a
     * throws clause. These include the WireParseException for truncated rdata or leftover bytes.
     */
    public static DnsRecord parse(DNSInput in, int section) {
        try {
            Name name = new Name(in);
            int type = in.readU16();
            int dclass = in.readU16();
            // Section 0 entries carry no TTL or rdata, so only the three header fields are read.
            // The record gets TTL 0 through newRecord, which also rejects relative names.
            if(section == 0) {
                return newRecord(name, type, dclass);
            } else {
                long ttl = in.readU32();
                int length = in.readU16();
                // This path calls newRecordWithTtl directly and so skips the absolute-name check
                // that newRecord makes.
                DnsRecord rec = newRecordWithTtl(name, type, dclass, ttl);
                if(in != null) {
                    if(in.remaining() < length) {
                        throw new WireParseException("truncated record");
                    }

                    // Limiting the input to the declared rdata length keeps parseRdata from
                    // reading into the next record. For example, length 4 with 10 bytes left
                    // leaves exactly 4 visible, and any of those left unread afterwards is an
                    // error.
                    in.setActive(length);
                    rec.parseRdata(in);
                    if(in.remaining() > 0) {
                        throw new WireParseException("invalid record length");
                    }

                    // Restores the full buffer so the caller can go on to the next record; it is
                    // not reached when a length check throws.
                    in.clearActive();
                }

                return rec;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static DnsRecord newRecord(Name name, int type, int dclass) {
        if(!name.isAbsolute()) {
            throw new AbsoluteNameException(name);
        } else {
            return newRecordWithTtl(name, type, dclass, 0L);
        }
    }

    /**
     * Sets the fields directly, without the absolute-name check.
     */
    public static final DnsRecord newRecordWithTtl(Name name, int type, int dclass, long ttl) {
        DnsRecord rec = new PayloadRecord();
        rec.name = name;
        rec.type = type;
        rec.dclass = dclass;
        rec.ttl = ttl;
        return rec;
    }

    public final Name getName() {
        return this.name;
    }

    public final int getType() {
        return this.type;
    }

    public final int getDClass() {
        return this.dclass;
    }

    public final long getTtl() {
        return this.ttl;
    }

    /**
     * Returns the same value as getType.
     */
    public final int getRrType() {
        return this.type;
    }

    public abstract void parseRdata(DNSInput in) throws WireParseException;

    public abstract void rrToWire(DNSOutput out, boolean canonical);

    public abstract String rdataToString();

    /**
     * Ignores TTL and rdata, so records with different data still count as one RRset.
     */
    public final boolean sameRRset(DnsRecord rec) {
        return this.type == rec.type && this.dclass == rec.dclass && this.name.equals(rec.name);
    }

    public boolean equals(Object arg) {
        if(arg != null && arg instanceof DnsRecord) {
            DnsRecord rec = (DnsRecord)arg;
            // The header fields are checked first, so the rdata encodings are only built when they
            // could decide the result; TTL is never compared.
            return this.type == rec.type && this.dclass == rec.dclass && this.name.equals(rec.name)?Arrays.equals(this.toWireBytes(), rec.toWireBytes()):false;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes a canonical encoding of the whole record with the TTL fixed at 0, which keeps the
        // hash consistent with equals, since equals ignores TTL.
        DNSOutput out = new DNSOutput();
        this.name.toWireCanonical(out);
        out.writeU16(this.type);
        out.writeU16(this.dclass);
        out.writeU32(0L);
        int start = out.current();
        // Placeholder for the rdata length, filled in once rrToWire has written; e.g. 4 rdata
        // bytes give current() - start - 2 = 4.
        out.writeU16(0);
        this.rrToWire(out, true);
        out.writeU16At(out.current() - start - 2, start);
        byte[] b = out.toByteArray();
        int code = 0;

        for(int i = 0; i < b.length; ++i) {
            // Equivalent to code = code * 9 + unsigned byte, overflowing silently; bytes 1 then 2
            // give 1, then 9 + 2 = 11.
            code += (code << 3) + (b[i] & 255);
        }

        return code;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(this.name);
        // Tabs pad after the name by its length: a 5-character name gets three tabs, a
        // 10-character one two, and a 20-character one only the fixed tab.
        if(sb.length() < 8) {
            sb.append("\t");
        }

        if(sb.length() < 16) {
            sb.append("\t");
        }

        sb.append("\t");
        String rdata = this.rdataToString();
        // An empty rdata string adds no separator, so the output then ends in tabs.
        if(!rdata.equals("")) {
            sb.append("\t");
            sb.append(rdata);
        }

        return sb.toString();
    }

    public final void setTtl(long ttl) {
        this.ttl = ttl;
    }

    public final void toWire(DNSOutput out, Compression c) {
        // Writes only the name, compressed through c, and the type and class; TTL and rdata are
        // not written.
        this.name.toWire(out, c);
        out.writeU16(this.type);
        out.writeU16(this.dclass);
    }

    public final byte[] toWireBytes() {
        DNSOutput out = new DNSOutput();
        this.rrToWire(out, true);
        return out.toByteArray();
    }

    /**
     * The class implements Cloneable, so the default clone does not throw; the catch only turns a
     * subclass's refusal into an IllegalStateException.
     */
    public final DnsRecord copy() {
        try {
            return (DnsRecord)this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException();
        }
    }

    /**
     * Orders by name, then class, then type, then rdata bytes compared unsigned. When one rdata is
     * a prefix of the other, the shorter sorts first, and TTL never affects the order.
     */
    public int compareTo(Object o) {
        DnsRecord arg = (DnsRecord)o;
        if(this == arg) {
            return 0;
        } else {
            int n = this.name.compareTo(arg.name);
            if(n != 0) {
                return n;
            } else {
                n = this.dclass - arg.dclass;
                if(n != 0) {
                    return n;
                } else {
                    n = this.type - arg.type;
                    if(n != 0) {
                        return n;
                    } else {
                        byte[] thisWire = this.toWireBytes();
                        byte[] argWire = arg.toWireBytes();

                        for(int i = 0; i < thisWire.length && i < argWire.length; ++i) {
                            // Masking with 255 compares bytes as 0 to 255, so 0x80 sorts after
                            // 0x7F.
                            int b1 = thisWire[i] & 255;
                            int b2 = argWire[i] & 255;
                            if(b1 != b2) {
                                return b1 - b2;
                            }
                        }

                        return thisWire.length - argWire.length;
                    }
                }
            }
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        format.setMinimumIntegerDigits(3);
    }
}
