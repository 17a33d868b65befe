// Stand-in for UMeng Social SDK 4.x (com.umeng.socialize.sso.UMSsoHandler), which no package registry
// serves: the base of the platforms' single-sign-on handlers. No sign-in ever happens.
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {

    public abstract int getRequestCode();

    /** Called from onActivityResult; the stand-in has no sign-in in flight, so it does nothing. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
