/*
 * Relays a result in two steps. It first hands the status code and result, together with the
 * stored API object, to a static method. Only then does it call the stored callback with the
 * stored request and the value a(hmsApi) returns.
 */
package unnamed;

/**
 * 华为结果转发器
 */
public class HmsResultForwarder implements HmsCall.ResultCallback {
    public final com.huawei.hms.support.api.a hmsApi;
    public final com.huawei.hms.support.api.a.a_2 callback;
    public final HmsRequest request;

    public HmsResultForwarder(com.huawei.hms.support.api.a hmsApi, com.huawei.hms.support.api.a.a_2 callback, HmsRequest hmsRequest) {
        this.hmsApi = hmsApi;
        this.callback = callback;
        this.request = hmsRequest;
    }

    @Override
    public void onResult(int statusCode, HmsResult result) {
        com.huawei.hms.support.api.a.a(hmsApi, statusCode, result);
        callback.a(request, com.huawei.hms.support.api.a.a(hmsApi));
    }
}
