/*
 * Push-service task that, when run, disconnects the connection's client using a stored reason code
 * and exception, and describes itself with both values.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class ConnectionShutdownTask extends XMPushService.h {
    public final Exception cause;
    public final PushServiceConnection connection;
    public final int reason;

    /**
     * The first int goes to the superclass, while the second is kept as the reason passed to
     * disconnect.
     */
    public ConnectionShutdownTask(PushServiceConnection connection, int i, int i2, Exception exception) {
        super(i);
        this.connection = connection;
        this.reason = i2;
        this.cause = exception;
    }

    @Override
    public void a() {
        this.connection.client.disconnect(this.reason, this.cause);
    }

    @Override
    public String b() {
        return "shutdown the connection. " + this.reason + ", " + this.cause;
    }
}
