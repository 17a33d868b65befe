/*
 * Receives events for HTTP/2 streams, each keyed by stream id: data read from a buffered source,
 * header lists, requests, and resets that carry an error code.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import okio.BufferedSource;

public abstract interface Http2FrameHandler
{
  /**
   * Shared DefaultFrameHandler instance, created when the interface is initialised.
   */
  public static final Http2FrameHandler DEFAULT = new DefaultFrameHandler();
  
  public abstract boolean onData(int streamID, BufferedSource source, int length, boolean inFinished) throws IOException;

  public abstract boolean onHeaders(int streamID, List<Header> requestHeaders, boolean inFinished);

  public abstract boolean onRequest(int streamID, List<Header> requestHeaders);

  public abstract void onReset(int streamID, ErrorCode errorCode);
}
