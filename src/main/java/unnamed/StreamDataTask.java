/*
 * Named task that passes one chunk of a stream's data to onData on the object returned by
 * Http2Connection.g(owner), then cleans up the stream when needed.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;

public class StreamDataTask extends NamedRunnable {
  public final int streamId;
  public final Buffer data;
  public final int length;
  public final boolean endOfStream;
  public final Http2Connection owner;

  public StreamDataTask(Http2Connection owner, String name, Object[] args, int streamId, Buffer data,
      int length, boolean endOfStream) {
    super(name, args);
    this.owner = owner;
    this.streamId = streamId;
    this.data = data;
    this.length = length;
    this.endOfStream = endOfStream;
  }

  @Override
  public void execute() {
    try {
      boolean cancel = Http2Connection.g(this.owner).onData(this.streamId, this.data, this.length,
          this.endOfStream);
      // When onData returns true, the stream id and ErrorCode.CANCEL go to owner.v.a; in that
      // case, or when endOfStream is set, the id is removed from Http2Connection.h(owner) while
      // the owner's lock is held.
      if (cancel) {
        this.owner.v.a(this.streamId, ErrorCode.CANCEL);
      }
      if (cancel || this.endOfStream) {
        synchronized (this.owner) {
          Http2Connection.h(this.owner).remove(this.streamId);
        }
      }
    } catch (IOException e) {
    }
  }
}
