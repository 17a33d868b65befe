/*
 * Tries to connect to the address of the current connection context's host name on a fixed set of
 * ports. Returns -1 when the name does not resolve to a non-empty address.
 */
package unnamed;

import android.text.TextUtils;

import java.net.InetAddress;

public final class LocalConnectionTask extends BaseCounter {

    public LocalConnectionTask(CounterSource counterSource) {
        super(counterSource);
    }

    @Override
    public final int connect()
    {
        InetAddress localHostAddr = AddressResolver.resolve(ConnectionContext.current.getHostName());
        if (localHostAddr == null) {
            return -1;
        }
        String localHostAddress = localHostAddr.getHostAddress();
        if (TextUtils.isEmpty(localHostAddress)) {
            return -1;
        }

        // Nine targets share one address and one policy name: port 7000, then 7002 through 7009,
        // in that order. The result is whatever tryConnect returns for this list.
        ConnectionTargets conns = new ConnectionTargets();
        conns.add(localHostAddress, 7000, "DefaultConnPolicy");
        conns.add(localHostAddress, 7002, "DefaultConnPolicy");
        conns.add(localHostAddress, 7003, "DefaultConnPolicy");
        conns.add(localHostAddress, 7004, "DefaultConnPolicy");
        conns.add(localHostAddress, 7005, "DefaultConnPolicy");
        conns.add(localHostAddress, 7006, "DefaultConnPolicy");
        conns.add(localHostAddress, 7007, "DefaultConnPolicy");
        conns.add(localHostAddress, 7008, "DefaultConnPolicy");
        conns.add(localHostAddress, 7009, "DefaultConnPolicy");
        return tryConnect(conns);
    }
}
