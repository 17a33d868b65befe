/*
 * Resets one stream on the connection and then drops it from the connection's stream map.
 */
package unnamed;

/**
 * Writes a stream reset and removes the stream from the connection.
 */
public class PendingRemoveTask extends NamedRunnable {
    public final Http2Connection owner;
    public final int key;
    public final ErrorCode callback;

    public PendingRemoveTask(final Http2Connection owner, final String name,
            Object[] args, final int key, final ErrorCode callback) {
        super(name, args);
        this.owner = owner;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void execute() {
        Http2Connection.getWriter(owner).writeReset(key, callback);
        // Removal holds the connection's monitor, keeping it consistent with other code that
        // synchronizes on the connection.
        synchronized (owner) {
            Http2Connection.getStreams(owner).remove(key);
        }
    }
}
