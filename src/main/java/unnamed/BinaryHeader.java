/*
 * Holds the fields of a fixed binary header and writes them in declaration order to a
 * DataOutputStream, giving 18 big-endian bytes: 1 + 4 + 4 + 2 + 2 + 4 + 1.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;

public final class BinaryHeader  implements Serializable {

    public byte version = 4;
    public int id = 0;
    public int size = 0;
    public short kind = 0;
    public short code = 0;
    public int timestamp = 0;
    public byte status = 0;

    /**
     * 序列化
     * 
     * @param output 输出流
     */
    public Boolean writeTo(DataOutputStream output) {
        // On IOException the method returns false, but any fields written before the failure stay
        // in the stream.
        try {
            output.writeByte(version);
            output.writeInt(id);
            output.writeInt(size);
            output.writeShort(kind);
            output.writeShort(code);
            output.writeInt(timestamp);
            output.writeByte(status);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
