// Stand-in for the old WeChat SDK (libammsdk.jar, com.tencent.mm.sdk.openapi.IWXAPIEventHandler),
// which no package registry serves: receives the requests and answers IWXAPI.handleIntent reads.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
