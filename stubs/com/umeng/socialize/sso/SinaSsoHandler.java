// Stand-in for UMeng Social SDK 4.x (com.umeng.socialize.sso.SinaSsoHandler), which no package
// registry serves: Sina Weibo single sign-on. No sign-in ever happens.
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {
    public static final int REQUEST_CODE = 5650;

    @Override
    public int getRequestCode() {
        return REQUEST_CODE;
    }
}
