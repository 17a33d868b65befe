/*
 * Wraps a source so every byte the caller reads is also written to downstream. An upstream read
 * failure aborts streamAllocation and rethrows, the end of input closes downstream, and close
 * first tries to drain what is left. The aborted flag ensures that only the first of these final
 * actions runs.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

/**
 * A source that reads all bytes from {@code upstream}, writes them to {@code downstream}, and returns
 * them to the caller.
 */
public class TeeSource implements Source {
  
  public final BufferedSource upstream;
  public final RequestBodySink streamAllocation;
  public final BufferedSink downstream;
  public final StreamAllocation call;
  public boolean aborted;

  public TeeSource(StreamAllocation call, BufferedSource upstream, RequestBodySink streamAllocation,
      BufferedSink downstream) {
    this.call = call;
    this.upstream = upstream;
    this.streamAllocation = streamAllocation;
    this.downstream = downstream;
  }

  @Override public long read(Buffer sink, long byteCount) throws IOException {
    long bytesRead;
    try {
      bytesRead = upstream.read(sink, byteCount);
    } catch (IOException e) {
      if (!aborted) {
        aborted = true;
        streamAllocation.abort();
      }
      throw e;
    }

    if (bytesRead == -1L) {
      if (!aborted) {
        aborted = true;
        downstream.close();
      }
      return -1L;
    }

    // The bytes just read are the last bytesRead bytes of sink. Example: sink held 10 bytes and 4
    // arrive, so size is 14 and the bytes at offsets 10 to 13 are copied.
    sink.copyTo(downstream.buffer(), sink.size() - bytesRead, bytesRead);
    downstream.emitCompleteSegments();
    return bytesRead;
  }

  @Override public Timeout timeout() {
    return upstream.timeout();
  }

  @Override public void close() throws IOException {
    // Attempt to discard the remaining data in upstream.
    if (!aborted && !StringUtils.discard(this, 100, TimeUnit.MILLISECONDS)) {
      // Reached only when nothing was aborted before and the drain did not succeed within 100 ms.
      aborted = true;
      streamAllocation.abort();
    }

    // Upstream is closed whether or not the drain succeeded.
    upstream.close();
  }
}
