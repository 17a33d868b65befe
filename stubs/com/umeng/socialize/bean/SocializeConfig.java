// Stand-in for UMeng Social SDK 4.x (com.umeng.socialize.bean.SocializeConfig), which no package
// registry serves: the per-service settings the app adjusts before sharing. Kept in memory only.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.HashMap;
import java.util.Map;

public class SocializeConfig {
    public boolean showToast = true;
    public boolean defaultShareLocation = true;
    private final Map<Integer, UMSsoHandler> ssoHandlers = new HashMap<Integer, UMSsoHandler>();

    public void closeToast() {
        showToast = false;
    }

    public void setDefaultShareLocation(boolean enabled) {
        defaultShareLocation = enabled;
    }

    public void setSsoHandler(UMSsoHandler handler) {
        if (handler != null) {
            ssoHandlers.put(handler.getRequestCode(), handler);
        }
    }

    public UMSsoHandler getSsoHandler(int requestCode) {
        return ssoHandlers.get(requestCode);
    }
}
