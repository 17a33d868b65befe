/*
 * Computes SHA-256 digests of a byte array or of a file's contents, returning an empty array
 * instead of throwing when hashing fails.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FileHashUtil {

    public static byte[] sha256(byte[] data){
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return digest.digest(data);
        } catch (NoSuchAlgorithmException e) {
            Log.d("SHA256", "NoSuchAlgorithmException"+e.getMessage());
            return new byte[0];
        }
    }

    /**
     * Streams the file in 4 KiB chunks. An empty file, a missing file and a read error all return
     * an empty array, so callers cannot tell them apart by the result.
     */
    public static byte[] fileSha256(File file) {
        BufferedInputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            in = new BufferedInputStream(new FileInputStream(file));
            byte[] buf = new byte[0x1000];
            int len, totalLen = 0;
            while ((len = in.read(buf)) != -1) {
                totalLen += len;
                digest.update(buf, 0, len);
            }
            // When zero bytes were read the digest is skipped and the method falls through to the
            // empty-array return.
            if (totalLen > 0)
                return digest.digest();
        } catch (NoSuchAlgorithmException | IOException e) {
            Log.d("SHA256","An exception occurred while computing file 'SHA-256'.");
        } finally {
            // Runs on every path, including the early return of the digest.
            StreamUtils.closeQuietly(in);
        }
        return new byte[0];
    }

}
