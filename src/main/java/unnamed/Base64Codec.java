/*
 * Encodes bytes to standard Base64 text with '=' padding, adding a space after every 60 output
 * characters. It also decodes such text back, skipping whitespace before each four-character
 * group. Both decode overloads map characters through decodeChar, and the String overload collects
 * the output in memory.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Codec {
    public static final char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * Each three bytes are packed into 24 bits and emitted as four 6-bit alphabet indexes; for
     * example, 0x4D 0x61 0x6E gives 0x4D616E and "TWFu".
     */
    public static String encode(byte[] data) {
        int length = data.length;
        StringBuilder builder = new StringBuilder(3 * data.length / 2);
        int j = 0;
        // 每15组（60个字符）后插入一个空格
        int groups = 0;
        while (j <= length - 3) {
            int bits = (0xFF & data[j]) << 16 | (0xFF & data[(j + 1)]) << 8 | 0xFF & data[(j + 2)];
            builder.append(alphabet[(0x3F & bits >> 18)]);
            builder.append(alphabet[(0x3F & bits >> 12)]);
            builder.append(alphabet[(0x3F & bits >> 6)]);
            builder.append(alphabet[(bits & 0x3F)]);
            j += 3;
            // The 15th group in a row sees groups at 14, so a space follows every 60 characters; a
            // length that is a multiple of 45 bytes ends the output with a space.
            int next = groups + 1;
            if (groups >= 14) {
                builder.append(" ");
                groups = 0;
            } else {
                groups = next;
            }
        }
        // Two leftover bytes give three characters plus one '=', so 0x4D 0x61 becomes "TWE="; one
        // leftover byte gives two characters plus "==".
        if (j == length - 2) {
            int bits = (0xFF & data[j]) << 16 | (0xFF & data[(j + 1)]) << 8;
            builder.append(alphabet[(0x3F & bits >> 18)]);
            builder.append(alphabet[(0x3F & bits >> 12)]);
            builder.append(alphabet[(0x3F & bits >> 6)]);
            builder.append("=");
        } else if (j == length - 1) {
            int bits = (0xFF & data[j]) << 16;
            builder.append(alphabet[(0x3F & bits >> 18)]);
            builder.append(alphabet[(0x3F & bits >> 12)]);
            builder.append("==");
        }
        return builder.toString();
    }

    /**
     * '=' maps to 0 so that padded groups still add up; any character outside the alphabet throws
     * RuntimeException.
     */
    public static int decodeChar(char c) {
        if ((c >= 'A') && (c <= 'Z'))
            return c - 'A';
        if ((c >= 'a') && (c <= 'z'))
            return 26 + (c - 'a');
        if ((c >= '0') && (c <= '9'))
            return 52 + (c - '0');
        switch (c) {
            case 43: // '+'
                return 62;
            case 47: // '/'
                return 63;
            case 61: // '='
                return 0;
        }
        throw new RuntimeException("unexpected code: " + c);
    }

    public static byte[] decode(String s) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            decode(s, stream);
        } catch (IOException e) {
            throw new RuntimeException();
        }
        byte[] bytes = stream.toByteArray();
        try {
            stream.close();
        } catch (IOException e) {
            System.err.println("Error while decoding BASE64: " + e.toString());
        }
        return bytes;
    }

    public static void decode(String s, OutputStream out)
            throws IOException {
        int length = s.length();
        int j = 0;
        while (true) {
            // 跳过空白字符
            while (j < length && s.charAt(j) <= ' ')
                j++;
            if (j == length)
                return;
            // Four characters must follow the skipped whitespace, or charAt throws
            // StringIndexOutOfBoundsException.
            int k = (decodeChar(s.charAt(j)) << 18) + (decodeChar(s.charAt(j + 1)) << 12);
            int l = k + (decodeChar(s.charAt(j + 2)) << 6);
            int bits = l + decodeChar(s.charAt(j + 3));
            out.write(0xFF & bits >> 16);
            // A '=' in the third or fourth position ends decoding after one or two bytes, so any
            // text after the first padded group is ignored.
            if (s.charAt(j + 2) == '=')
                return;
            out.write(0xFF & bits >> 8);
            if (s.charAt(j + 3) == '=')
                return;
            out.write(bits & 0xFF);
            j += 4;
        }
    }
}
