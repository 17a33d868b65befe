// Stand-in for the QQ open SDK's com.tencent.connect.auth.QQAuth (the QQ SDK is not served): holds
// the QQ login session, which never exists here.
package unnamed;

import android.content.Context;

/**
 * QQ login session holder for one app id.
 */
public class SsoClient {
    public final String appId;
    public String accessToken;
    public long expiresAt;

    public SsoClient(String appId) {
        this.appId = appId;
    }

    public static SsoClient create(String appId, Context context) {
        return new SsoClient(appId);
    }

    /** A session is valid while it has a token that has not expired. */
    public boolean isSessionValid() {
        return accessToken != null && System.currentTimeMillis() < expiresAt;
    }
}
