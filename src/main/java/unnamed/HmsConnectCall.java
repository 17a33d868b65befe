/*
 * HMS API call for a connect request. It accepts any non-null ApiContext and turns the ConnectResp
 * result into a holder marked SUCCESS.
 */
package unnamed;

import com.huawei.hms.support.api.entity.core.ConnectResp;

public final class HmsConnectCall extends com.huawei.hms.support.api.a {
    public HmsConnectCall(ApiContext context, String api, HmsResult result) {
        super(context, api, result);
    }

    @Override
    public boolean a(ApiContext context) {
        return context != null;
    }

    @Override
    public StateHolder a(HmsResult result) {
        // The cast needs the result to be a ConnectResp; any other HmsResult type throws
        // ClassCastException.
        return this.wrapResponse((ConnectResp) result);
    }

    public ValueHolder2<ConnectResp> wrapResponse(ConnectResp response) {
        ValueHolder2 connectResult = new ValueHolder2(response);
        connectResult.setState(LoadState.SUCCESS);
        return connectResult;
    }
}
