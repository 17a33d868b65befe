/*
 * Streams the request body to the processor together with fresh stdout and stderr buffers. The
 * exit code goes into a response header, and any stderr output is echoed to System.err. Stdout
 * becomes the response entity, typed as text or binary from its bytes.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.entity.ByteArrayEntity;

public class ProcessResponseEntity extends BaseHttpHandler {

    public ProcessResponseEntity(Context context, ResponseProcessor processor) {
        super(context, processor);
    }

    @Override
    public HttpEntity buildEntity(HttpRequest request, InputStream in, HttpResponse response) throws IOException {
        try {
            ByteArrayOutputStream outBuffer = new ByteArrayOutputStream();
            final PrintStream out = new PrintStream(outBuffer);
            try {
                ByteArrayOutputStream errBuffer = new ByteArrayOutputStream();
                final PrintStream err = new PrintStream(errBuffer);
                try {
                    // If execute throws, no header is added and no entity is returned, yet the
                    // finally blocks still echo stderr and close both print streams and the input.
                    response.addHeader("X-FAB-ExitCode",String.valueOf(getProcessor().execute(in, out, err, getTarget(request))));
                } finally {
                    err.close();
                    if (errBuffer.size() > 0) {
                        System.err.write(errBuffer.toByteArray());
                    }
                }
            } finally {
                out.close();
            }
            return toHttpEntity(outBuffer.toByteArray());
        } finally {
            in.close();
        }
    }
    public static HttpEntity toHttpEntity(byte[] bytes) {
        AbstractHttpEntity entity = new ByteArrayEntity(bytes);
        if (containsBinary(bytes)) {
            entity.setContentType("application/octet-stream");
        } else {
            entity.setContentType("text/plain");
        }
        return entity;
    }

    public static boolean containsBinary(byte[] bytes) {
        for (byte b : bytes) {
            // Java bytes are signed, so every byte from 0x80 up is negative and caught by b < 32;
            // with b >= 127 this flags anything outside 32..126 except tab, LF and CR. Example:
            // "ok\r\n" stays text/plain, a 0x7F or 0xC3 byte gives octet-stream, and an empty
            // array is text/plain.
            if (b >= Byte.MAX_VALUE || (b < 32 && b != 13 && b != 10 && b != 9)) {
                return true;
            }
        }
        return false;
    }
}
