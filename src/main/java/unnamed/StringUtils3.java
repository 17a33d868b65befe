/*
 * Static string helpers: random codes, MD5 and SHA1 hex digests, joining collections, UTF-8
 * encoding and an ASCII check. md5 and sha1 both encode through toUtf8Bytes, and join delegates to
 * joinIterator.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

public class StringUtils3 {

    /**
     * 获取数字加字母组合的随机字符串
     *
     * @param count 字符串长度
     */
    public static String randomAlphanumeric(int count) {
        Random random = new Random();
        String str = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuffer buf = new StringBuffer();
        // Draws each character independently from the 62-character alphabet. A count of zero or
        // less returns "".
        for (int i = 0; i < count; i++) {
            buf.append(str.charAt(random.nextInt(str.length())));
        }
        return buf.toString();
    }

    /**
     * 对字符串进行MD5加密,返回大写十六进制串
     *
     * @param text 要加密的字符串,可以为null
     */
    public static String md5(String text) {
        if (null != text) {
            try {
                MessageDigest secretKey = MessageDigest.getInstance("MD5");
                secretKey.update(StringUtils3.toUtf8Bytes(text));
                // BigInteger(1, ...) treats the digest as positive, and %032X left-pads with
                // zeros. A digest starting with zero bytes therefore still yields 32 uppercase hex
                // digits.
                text = String.format("%1$032X", new Object[]{new BigInteger(1, secretKey.digest())});
            } catch (NoSuchAlgorithmException e) {
                /**
                 * Do nothing.
                 */
            }
            // If MD5 is unavailable, the input text is returned unchanged instead of a hash.
            return text;
        }
        return "";
    }

    /**
     * 拼装集合中的字符串
     *
     * @param collection
     * @param seperator
     */
    public static String join(Collection<?> collection, String seperator) {
        return collection == null ? null : StringUtils3.joinIterator(collection.iterator(), seperator);
    }

    /**
     * 拼装迭代器中的字符串
     *
     * @param iterator
     * @param seperator
     */
    public static String joinIterator(Iterator<?> iterator, String seperator) {
        if (iterator == null) {
            return null;
        } else if (!iterator.hasNext()) {
            return "";
        } else {
            // A single element is returned through its own toString, with no buffer and no
            // separator.
            Object second = iterator.next();
            if (!iterator.hasNext()) {
                return second.toString();
            } else {
                StringBuffer stringBuffer = new StringBuffer(256);
                // Null elements add nothing, but their separators are still written. For example,
                // a, null, b joined with "," gives "a,,b".
                if (second != null) {
                    stringBuffer.append(second);
                }
                while (iterator.hasNext()) {
                    // A null separator simply concatenates the elements.
                    if (seperator != null) {
                        stringBuffer.append(seperator);
                    }
                    second = iterator.next();
                    if (second != null) {
                        stringBuffer.append(second);
                    }
                }
                return stringBuffer.toString();
            }
        }
    }

    /**
     * datas to md5
     */
    public static String md5Hex(byte[] data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(data);
            // Same zero-padded hex as md5, but lowercased. Any exception, including a null array,
            // returns "".
            return String.format("%1$032X", new Object[]{new BigInteger(1, digest.digest())}).toLowerCase();
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * sha1算法
     */
    public static String sha1(String text) {
        if (null != text) {
            try {
                MessageDigest secretKey = MessageDigest.getInstance("SHA1");
                secretKey.update(StringUtils3.toUtf8Bytes(text));
                text = String.format("%1$032X", new Object[]{new BigInteger(1, secretKey.digest())});
            } catch (NoSuchAlgorithmException e) {
            }
            return text;
        }
        // A null input gives null here, whereas md5 returns "" for null.
        return null;
    }

    /**
     * 字符串转化成字节数据
     */
    public static byte[] toUtf8Bytes(String text) {
        try {
            return text.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform default charset if UTF-8 is reported unsupported.
            return text.getBytes();
        }
    }

    /**
     * 判断是否属于ascii表中字符
     */
    public static boolean isAscii(String text) {
        // A null or empty string counts as ASCII. Any char above 127 returns false.
        if (null != text) {
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if ((c < 0) || (c > 127)) {
                    return false;
                }
            }
        }
        return true;
    }
}
