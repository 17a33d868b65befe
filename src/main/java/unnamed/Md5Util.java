/*
 * Streams a file through an MD5 digest in 8 KB chunks and renders the digest as a hex string, one
 * Md5Util2.byteToHex result per byte.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a file's bytes, as hex (SocketUploadTask checks an uploaded file by it).
 */
public class Md5Util {

    public static String md5File(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at end of file; the finally block closes the stream even when
            // reading throws.
            while ((length = in.read(buffer)) > 0) {
                digest.update(buffer, 0, length);
            }
        } finally {
            in.close();
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(Md5Util2.byteToHex(b));
        }
        return hex.toString();
    }
}
