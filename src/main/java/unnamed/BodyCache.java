/*
 * Keeps response bodies as UTF-8 text files. fileFor names each file by HashUtils.hash of the key
 * inside AppPaths.getHttpCacheDir(), and get and put both go through it, so reading and writing a
 * key share one path.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Response bodies of cacheable GET requests, one file per cache key under the http cache folder.
 */
public class BodyCache {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public File fileFor(String key) {
        return new File(AppPaths.getHttpCacheDir(), HashUtils.hash(key));
    }

    /**
     * Returns null for an empty key or when no file exists yet. I/O errors propagate to the
     * caller.
     */
    public String get(String key) throws IOException {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        File file = fileFor(key);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = new FileInputStream(file);
        try {
            // The buffer is sized from the file length. The loop stops when it is full or read
            // returns no bytes, and off counts the bytes actually read, so only those are decoded.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return new String(data, 0, off, UTF8);
        } finally {
            in.close();
        }
    }

    public void put(String key, String body) throws IOException {
        File file = fileFor(key);
        File dir = file.getParentFile();
        // If the folder is missing and cannot be created, put returns without writing and without
        // an error.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        // FileOutputStream replaces any earlier body stored for this key.
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(body.getBytes(UTF8));
        } finally {
            out.close();
        }
    }
}
