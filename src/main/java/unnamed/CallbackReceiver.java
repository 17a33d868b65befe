/*
 * Forwards each broadcast to the held callback's onBroadcastReceived, whatever the context or
 * intent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CallbackReceiver extends BroadcastReceiver {
    public final AppCompatDelegateBase.ReceiverCallback callback;

    public CallbackReceiver(AppCompatDelegateBase.ReceiverCallback receiverCallback) {
        this.callback = receiverCallback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        callback.onBroadcastReceived();
    }
}
