// Stand-in for the old WeChat SDK (libammsdk.jar, com.tencent.mm.sdk.modelpay.PayReq), which no
// package registry serves: a WeChat Pay request. The stand-in IWXAPI never pays it (see
// openapi/WXAPIFactory): the answer is always "user cancelled".
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;

    @Override
    public int getType() {
        return 5;
    }
}
