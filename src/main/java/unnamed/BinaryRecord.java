package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable record written as a version byte, a count byte, then key, length and encoded data
 * per entry.
 */
public final class BinaryRecord implements Serializable {
    // record format version
    public byte version = 8;
    // number of chunk entries
    public byte count = 0;
    // chunk entries
    public ArrayList entries = new ArrayList();

    public BinaryRecord() {
    }

    // writes this record into an open data stream
    public final Boolean writeTo(DataOutputStream out) {
        try {
            // write the version of this record
            out.writeByte( version );
            // write the number of entries
            out.writeByte( count );

            // write each entry
            for (int i = 0; i < count; i++) {
                // get a handle to the chunk entry
                ChunkEntry e = (ChunkEntry) entries.get( i );

                // write the key
                out.write( e.key );
                // write the length
                out.writeShort( e.length );
                // write the encoded data
                out.write( ByteUtils.encode(e.data, e.data.length) );
            }
        }

        catch (IOException e) {
            // I/O failure gives false and not an exception; bytes written before it stay in the
            // stream.
            return false;
        }

        // return success
        return true;
    }
}
