/*
 * Computes MD5 hex digests of strings, either in full or shortened.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util2 {

    public static String byteToHex(byte b) {
        // Gives the unsigned value of b: -1 becomes 0x7F + 0x80 = 255, printed as "ff", and 10
        // gets a leading zero, printed as "0a".
        int n = (b & 0x7F) + (b < 0 ? 0x80 : 0x00);
        return new StringBuilder().append((n < 0x10) ? "0" : "").append(Integer.toHexString(n).toLowerCase()).toString();
    }

    public static String md5(String content) {

        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

        StringBuffer buf = new StringBuffer();
        // getBytes uses the platform's default charset, so the digest of non-ASCII text depends on
        // that charset.
        byte[] bytes = content.getBytes();
        // Hashes every encoded byte of the content.
        messageDigest.update(bytes, 0, bytes.length);
        byte[] md5bytes = messageDigest.digest();
        for (int i = 0; i < md5bytes.length; i++) {
            buf.append(byteToHex(md5bytes[i]));
        }
        return buf.toString();
    }

    public static String md5Short(String content) {
        String md5 = md5(content);
        // Keeps hex characters 8 through 23, which are the middle 16 of the 32.
        return md5.subSequence(8, 24).toString();
    }
}
