/*
 * Handles sync messages on the given Looper's thread; each message carries a table name in obj and
 * a flag in arg1. While the table is queued in SyncQueue, an arg1 of 1 with the action
 * "disable_syncing" calls updateSyncing with true, and an arg1 of 0 with "enable_syncing" calls it
 * with false. Each such message then counts an attempt. Once the retry count reaches 10, the table
 * is removed instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SyncMessageHandler extends Handler {
    public final SyncService owner;

    public SyncMessageHandler(final SyncService owner, final Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void dispatchMessage(final Message msg) {
        final String table = (String) msg.obj;
        final int data = msg.arg1;

        // Locking on SyncQueue.class keeps the check, update and remove steps from interleaving
        // with other code that locks the same class.
        synchronized (SyncQueue.class) {

            if (SyncQueue.getInstance(SyncService.getContext(this.owner)).contains(table)) {

                if (SyncQueue.getInstance(SyncService.getContext(this.owner)).getRetryCount(table) < 10) {
                    if (1 == data
                            && "disable_syncing".equals(SyncQueue.getInstance(SyncService.getContext(this.owner)).getAction())) {
                        SyncService.updateSyncing(this.owner, table, true);
                    } else if (0 == data
                            && "enable_syncing".equals(SyncQueue.getInstance(SyncService.getContext(this.owner)).getAction())) {
                        SyncService.updateSyncing(this.owner, table, false);
                    }
                    // The attempt is recorded even when neither arg1 and action pair matched.
                    SyncQueue.getInstance(SyncService.getContext(this.owner)).recordAttempt(table);
                } else {
                    SyncQueue.getInstance(SyncService.getContext(this.owner)).remove(table);
                }

            }
        }

    }
}
