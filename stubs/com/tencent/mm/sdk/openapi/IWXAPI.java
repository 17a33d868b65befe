// Stand-in for the old WeChat SDK (libammsdk.jar, com.tencent.mm.sdk.openapi.IWXAPI), which no
// package registry serves: the entry point to the WeChat app (share, sign-in, pay).
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    void unregisterApp();

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    boolean sendReq(BaseReq req);
}
