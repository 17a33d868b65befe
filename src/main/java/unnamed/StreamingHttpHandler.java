/*
 * HTTP handler whose response body is produced by a ResponseProcessor while the body is being
 * written out. createEntity returns a chunked, non-repeatable octet-stream entity of unknown
 * length. The entity's writeTo calls streamTo, which calls writeStream. writeStream wraps the
 * output in a ResponseWriter, parses the request's parameters and lets the processor read the
 * input and write through the writer.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.entity.AbstractHttpEntity;

public class StreamingHttpHandler extends BaseHttpHandler {

    public StreamingHttpHandler(Context context, ResponseProcessor processor) {
        super(context, processor);
    }

    public static void streamTo(HttpRequest request, ResponseProcessor processor, InputStream input, OutputStream output)
            throws IOException
    {
        writeStream(request, processor, input, output);
    }

    public static  void writeStream(HttpRequest request, ResponseProcessor processor, InputStream input, OutputStream output)
            throws IOException {

        ResponseWriter writer = new ResponseWriter(output);

        String[] params = parseParams(request);
        try {
            // The processor's boolean result is passed to writer.write. A WrappedRuntimeException
            // skips that call and goes no further, but the finally block still closes the writer.
            boolean finished = processor.process(input,  writer.getWriter(), writer.getOutput(), params);
            writer.write(finished);
        } catch (WrappedRuntimeException e) {
        } finally {
            writer.close();
        }

    }

    @Override
    public HttpEntity createEntity(final HttpRequest request, final InputStream input,
                       HttpResponse httpResponse) throws IOException {

        AbstractHttpEntity entity = new StreamingEntity(request, getProcessor(), input);
        // Chunked transfer is used because the length is not known in advance: getContentLength
        // returns -1.
        entity.setChunked(true);
        entity.setContentType("application/octet-stream");
        return entity;
    }

    private class StreamingEntity extends AbstractHttpEntity {

        public final ResponseProcessor processor;
        public final HttpRequest request;

        public final InputStream input;

        public StreamingEntity(HttpRequest request, ResponseProcessor processor, InputStream input) {
            this.request = request;
            this.processor = processor;
            this.input = input;
        }

        @Override
        public long getContentLength() {
            return -1;
        }

        @Override
        public boolean isRepeatable() {
            // The body comes from reading the input stream once, so the entity cannot be written a
            // second time.
            return false;
        }

        @Override
        public boolean isStreaming() {
            return true;
        }

        @Override
        public InputStream getContent() throws IOException, IllegalStateException {
            // The body is available only through writeTo. Asking for it as a stream throws.
            throw new UnsupportedOperationException();
        }

        @Override
        public void writeTo(OutputStream output) throws IOException {
            streamTo(request, processor, input, output);
        }
    }
}
