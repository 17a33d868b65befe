/*
 * Treats message 2 as a bind timeout for the client held in TaskHolder: when that client's
 * connection status is 5 it is set to 1, and the failure listener, if present, receives a
 * ValueHolder built with 6. Only that message returns true; null or other messages return false.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class ConnectTimeoutHandler implements Handler.Callback {

    public final TaskHolder client;

    public ConnectTimeoutHandler(TaskHolder c) {
        client = c;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean ret = false;
        if (msg != null) {
            if (msg.what == 2) {
                DialogLogger.d("HuaweiApiClientImpl", "In connect, bind core service time out");
                if (TaskHolder.getConnectionStatus(client).get() == 5) {
                    TaskHolder.setConnectionStatus(client, 1);
                    if (TaskHolder.getConnectionFailedListener(client) != null) {
                        TaskHolder.getConnectionFailedListener(client).onConnectionFailed(new ValueHolder(6));
                    }
                }
                ret = true;
            }
        }
        return ret;
    }
}
