package unnamed;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * Digests for request headers and cache file names. The sign prefix and suffix are placeholders:
 * the real values are not part of the sources.
 */
public class HashUtils {

    public static final String SIGN_PREFIX = "YOUR_SIGN_PREFIX";
    public static final String SIGN_SUFFIX = "YOUR_SIGN_SUFFIX";

    /** MD5 hex of the text (used in DXL_RPC_CLIENT_HASH). */
    public static String digest(String content) {
        return DigestUtils.md5Hex(content == null ? "" : content);
    }

    /** A file-name-safe key for the text. */
    public static String hash(String content) {
        return DigestUtils.md5Hex(content == null ? "" : content);
    }
}
