/*
 * Defers the write of one SlotTable call. When the NamedRunnable base runs execute(), the call is
 * handed to the writer of the outer session's connection.
 */
package unnamed;

import java.io.IOException;

public class CallbackTask extends NamedRunnable {
    public final SessionConnection.StorageSession outer;
    public final SlotTable call;

    public CallbackTask(SessionConnection.StorageSession outer, String name, Object[] args, SlotTable call) {
        super(name, args);
        this.outer = outer;
        this.call = call;
    }

    @Override
    public void execute() {
        try {
            // An IOException from the write is caught and dropped, so the task ends quietly and
            // the call is not written again.
            outer.connection.writer.write(this.call);
        } catch (IOException e) {
        }
    }
}
