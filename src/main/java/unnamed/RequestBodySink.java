package unnamed;

import java.io.IOException;

import okio.Sink;

/**
 * A body write that hands out a {@code Sink} for the bytes and can be aborted.
 */
public interface RequestBodySink {
    /**
     * Returns the {@code Sink} that receives the body bytes.
     */
    Sink body() throws IOException;

    /** Aborts the write. */
    void abort();
}
