/*
 * Streams a file into an OkHttp request body in chunks of up to 8192 bytes and, after each chunk,
 * tells an optional listener the total, the bytes written so far and whether all are written.
 */
package unnamed;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A file request body that reports its progress while it is written.
 */
public class RequestFileBody extends RequestBody {

    public final File file;
    public final MediaType mediaType;
    public final UploadProgressListener listener;

    public RequestFileBody(File file, MediaType mediaType, UploadProgressListener listener) {
        this.file = file;
        this.mediaType = mediaType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The total is read once before streaming; with full reads a 20,000-byte file reports
        // 8192, 16384 and 20000, and only the last call has done set.
        long total = contentLength();
        long written = 0;
        Source source = Okio.source(file);
        try {
            Buffer buffer = new Buffer();
            long read;
            // read returns -1 at end of file, so an empty file never enters the loop and the
            // listener is never called.
            while ((read = source.read(buffer, 8192)) != -1) {
                sink.write(buffer, read);
                written += read;
                if (listener != null) {
                    listener.onProgress(total, written, written == total);
                }
            }
        } finally {
            // The file source is closed even when a write to the sink throws; the sink itself is
            // left to OkHttp.
            source.close();
        }
    }
}
