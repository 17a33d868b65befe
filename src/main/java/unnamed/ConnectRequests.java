package unnamed;

import com.huawei.hms.support.api.entity.core.ConnectInfo;
import com.huawei.hms.support.api.entity.core.ConnectResp;

public final class ConnectRequests {

    /**
     * Creates the "core.connect" request.
     *
     * @param client Client used to make API calls.
     * @param connectInfo ConnectInfo used to configure connect information.
     *
     * @return Connect result.
     */
    public static EventHandler<ValueHolder2<ConnectResp>> connect(HmsClient client, ConnectInfo connectInfo) {
        return new HmsConnectCall(client, "core.connect", connectInfo);
    }

}
