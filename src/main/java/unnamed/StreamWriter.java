/*
 * Writes bodies through a 1 KB buffer and reports the outcome to a callback.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class StreamWriter {
    public final BufferedOutputStream out;

    public StreamWriter(OutputStream out) {
        this.out = new BufferedOutputStream(out, 1024);
    }

    /**
     * The method is synchronized so that two bodies never interleave in the shared buffer. Only
     * IOException reaches onFailure.
     */
    public synchronized void write(WritableBody body, RequestCallback2 requestCallback2) {
        try {
            body.writeTo(out);
            // Each body is flushed before onSuccess, so success means its bytes left the buffer.
            out.flush();
            requestCallback2.onSuccess();
        } catch (IOException e) {
            requestCallback2.onFailure(e);
        }
    }
}
