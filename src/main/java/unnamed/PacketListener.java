/*
 * Callback for a packet given as a type byte, a byte array and a length.
 */
package unnamed;

public interface PacketListener {

    void onPacket(byte type, byte[] src, int length);
}
