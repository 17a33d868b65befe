package unnamed;

import android.content.Context;
import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stores the response body of a request in a private file.
 */
public class ResponseBodyCache {
    public final Context context;

    public ResponseBodyCache(Context context) {
        this.context = context;
    }

    /**
     * @param writeEncoded If {@code true}, bytes written to the stream will be Base64 encoded;
     *                     otherwise, the bytes will be written unmodified.
     * @return An OutputStream to use for writing body data. Callers are responsible for closing
     * this stream via {@link java.io.OutputStream#close() close}.
     */
    public OutputStream openBodyStream(String token, boolean writeEncoded) throws IOException {
        // The file name is the fixed prefix plus the token, so the same token overwrites earlier
        // data.
        String fileName = cacheFileName(token);
        FileOutputStream fileStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        // Write flag indicating the encoding.
        fileStream.write(writeEncoded ? 1 : 0);
        if (writeEncoded) {
            // Closing the returned Base64 stream also closes the underlying file stream.
            return new Base64OutputStream(fileStream, Base64.DEFAULT);
        } else {
            return fileStream;
        }
    }

    public static String cacheFileName(String token) {
        return "network-response-body-" + token;
    }
}
