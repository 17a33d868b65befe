/*
 * Fixed-layout header record. writeTo writes its public fields as 41 big-endian bytes, in
 * declaration order, through DataOutputStream's typed writers.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;

public final class ChunkHeader implements Serializable {
    public byte version = 1;
    public int type = 0;
    public int size = 0;
    public int offset = 0;
    public int length = 0;
    public int checksum = 0;
    public short code = 0;
    public byte kind = 0;
    public byte mode = 0;
    public long timestamp = 0;
    public long id = 0;

    public final Boolean writeTo(DataOutputStream outputStream) {
        Boolean result = false;

        if (outputStream == null) {
            return result;
        }

        // The order of these writes defines the byte layout: one byte, five ints, a short, two
        // bytes and two longs, so 1+20+2+2+16 = 41 bytes. Reordering them changes the format.
        try {
            outputStream.writeByte(this.version);
            outputStream.writeInt(this.type);
            outputStream.writeInt(this.size);
            outputStream.writeInt(this.offset);
            outputStream.writeInt(this.length);
            outputStream.writeInt(this.checksum);
            outputStream.writeShort(this.code);
            outputStream.writeByte(this.kind);
            outputStream.writeByte(this.mode);
            outputStream.writeLong(this.timestamp);
            outputStream.writeLong(this.id);
            result = true;
        } catch (IOException e) {
            // Silently ignore
        }
        // Gives false on a null stream or an IOException; after an exception, the bytes written
        // before it stay in the stream.
        return result;
    }
}
