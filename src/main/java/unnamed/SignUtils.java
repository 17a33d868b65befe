package unnamed;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * The "hash" request header: an MD5 of the parameters followed by the app's secret key.
 */
public class SignUtils {

    /** Placeholder: the real key is not part of the sources. */
    public static final String SECRET_KEY = "YOUR_SECRET_KEY";

    public static String hash(String content) {
        return DigestUtils.md5Hex(content == null ? "" : content);
    }
}
