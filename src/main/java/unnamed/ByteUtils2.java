/*
 * Packs an int into a four-byte big-endian array; for example, 0x01020304 gives {1, 2, 3, 4}.
 */
package unnamed;

public class ByteUtils2{
	public static byte[] toBytes(int value2){
		int value=value2;
		byte[]ret = new byte[4];
		ret[3] = (byte)(value & 0xff);
		value >>= 8;
		ret[2] = (byte)(value & 0xff);
		value >>= 8;
		ret[1] = (byte)(value & 0xff);
		value >>= 8;
		ret[0] = (byte)(value & 0xff);
		return ret;
	}
}
