/*
 * Broadcast receiver that forwards each broadcast to its ChannelProvider's dispatcher as a new
 * ReceiverTask wrapping this receiver.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ForwardingReceiver extends BroadcastReceiver {
    public final ChannelProvider owner;

    public ForwardingReceiver(ChannelProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // With no dispatcher set, the broadcast is dropped rather than queued.
        if (ChannelProvider.getDispatcher(this.owner) != null) {
            ChannelProvider.getDispatcher(this.owner).dispatch(new ReceiverTask(this));
        }
    }
}
