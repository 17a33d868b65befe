/*
 * Declares the operations of a frame writer keyed by integer stream ids: the connection preface,
 * settings and their acknowledgement, stream headers, push promises, data taken from an okio
 * Buffer, pings, stream resets, go-away and window updates. Every operation except maxDataLength
 * can throw IOException. As a Closeable, the writer is closed when the caller is done with it.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import okio.Buffer;

public interface FrameWriter extends Closeable {
  void connectionPreface() throws IOException;

  int maxDataLength();

  void ackSettings(Slot peerSettings) throws IOException;

  void pushPromise(int streamId, int promisedStreamId, List<Header> requestHeaders)
      throws IOException;

  void flush() throws IOException;

  void synStream(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId,
      List<Header> requestHeaders) throws IOException;

  void rstStream(int streamId, ErrorCode code) throws IOException;

  void data(boolean outFinished, int streamId, Buffer source, int byteCount) throws IOException;

  void settings(Slot okHttpSettings) throws IOException;

  void ping(boolean reply, int payload1, int payload2) throws IOException;

  void goAway(int lastGoodStreamId, ErrorCode errorCode, byte[] debugData) throws IOException;

  void windowUpdate(int streamId, long windowSizeIncrement) throws IOException;
}
