/*
 * Wraps an okio Source so reads stop once the remaining count kept on the owning SizedResponseBody
 * reaches zero; each read lowers that count.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * @类描述 有限的长度。
 */
public class LimitedSource extends ForwardingSource {

    public final SizedResponseBody owner;

    public LimitedSource(SizedResponseBody sizedResponseBody, Source source) {
        super(source);
        this.owner = sizedResponseBody;
    }


    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        if (SizedResponseBody.getRemaining(owner) == 0) {
            return -1;
        }
        // With 100 remaining, a request for 8192 asks upstream for only 100 bytes; if 60 arrive,
        // 40 remain. An upstream -1 leaves the count unchanged.
        long read = super.read(sink, Math.min(byteCount, SizedResponseBody.getRemaining(owner)));
        if (read == -1) {
            return -1;
        }
        SizedResponseBody.setRemaining(owner, (int) (SizedResponseBody.getRemaining(owner) - read));
        return read;
    }

}
