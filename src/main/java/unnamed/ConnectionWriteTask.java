/*
 * Runnable that makes one StreamConnection.writeData call on whichever thread runs it, with that
 * thread renamed while the call runs. Every write argument is fixed at construction and kept in
 * final fields.
 */
package unnamed;

import java.io.IOException;

public class ConnectionWriteTask extends NamedThreadRunnable {
    public final int length;
    public final int offset;
    public final WriteCallback sink;
    public final boolean flag;
    public final StreamConnection owner;

    public ConnectionWriteTask(StreamConnection connection, String url, Object[] args, boolean flag, int offset, int length, WriteCallback sink) {
        // The url acts as the format pattern for the thread name, with args filling its
        // placeholders.
        super(url, args);
        this.owner=connection;
        this.flag=flag;
        this.offset=offset;
        this.length=  length;
        this.sink=  sink;
    }

    @Override
    public void execute() {
        try {
            StreamConnection.writeData(this.owner, this.flag, this.offset, this.length, this.sink);
        }
        catch(IOException ignored) {
        }
    }
}
