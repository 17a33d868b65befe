/*
 * An HttpResponseBody with no content: each source() call returns a new empty okio Buffer, the
 * length is 0 and the media type is null.
 */
package unnamed;

import okio.Buffer;
import okio.BufferedSource;

public final class EmptyResponseBody extends HttpResponseBody {
    @Override
    public BufferedSource source() {
        return new Buffer();
    }

    @Override
    public long contentLength() {
        return 0;
    }

    @Override
    public HttpMediaType contentType() {
        return null;
    }
}
