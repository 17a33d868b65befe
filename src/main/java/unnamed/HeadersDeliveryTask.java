/*
 * Named task that hands one HTTP/2 stream's received header block to onHeaders on the connection's
 * g(...) object, then cleans up the stream as the result requires.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class HeadersDeliveryTask extends NamedRunnable {
    public final List headerBlock;
    public final Http2Connection connection;
    public final boolean inFinished;
    public final int streamId;

    public HeadersDeliveryTask(Http2Connection connection, String name, Object[] args, int streamId, List headerBlock, boolean inFinished) {
        super(name, args);
        this.connection = connection;
        this.streamId = streamId;
        this.headerBlock = headerBlock;
        this.inFinished = inFinished;
    }

    @Override
    public void execute() {
        // A true result asks to cancel: an RST_STREAM with CANCEL is written and the stream id is
        // removed from the connection's h(...) collection.
        boolean cancel = Http2Connection.g(this.connection).onHeaders(streamId, headerBlock, inFinished);

        try {
            if (cancel) {
                this.connection.writer.rstStream(streamId, ErrorCode.CANCEL);
            }

            // The id is also removed when the headers end the inbound stream, under the
            // connection's lock; if rstStream throws, the IOException is swallowed and this
            // removal is skipped.
            if (cancel || inFinished) {
                synchronized (this.connection) {
                    Http2Connection.h(this.connection).remove(streamId);
                }
            }
        } catch (IOException ignored) {
        }
    }
}
