/*
 * Named task that hands its stored request to the handler of the parent session's connection; the
 * name and args go to the base class.
 */
package unnamed;

import java.io.IOException;

public class SaveRequestTask extends NamedRunnable {
	public final Http2Connection.StorageSession parent;
    public final CacheRecord request;

    public SaveRequestTask(Http2Connection.StorageSession parent, String name, Object[] args, CacheRecord request) {
        super(name, args);
        this.parent = parent;
        this.request = request;
    }

    @Override
    public void execute() {
        try {
            Http2Connection.getHandler(parent.connection).handle(request);
        } catch (IOException e) {
            // An IOException from the handler leaves execute as an unchecked RuntimeException that
            // carries it as the cause.
            throw new RuntimeException(e);
        }
    }
}
