// Stand-in for the QQ open SDK's com.tencent.tauth.Tencent (the QQ SDK is not served). No QQ client
// is reachable here, so every share and login reports "cancelled" to its listener.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * QQ share and login entry, made once per app id.
 */
public class QqApi {
    public final String appId;
    public final Context context;

    public QqApi(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static QqApi create(String appId, Context context) {
        return new QqApi(appId, context == null ? null : context.getApplicationContext());
    }

    /** Shares the bundle (req_type, title, summary, targetUrl, image...) to QQ. */
    public void share(Activity activity, Bundle params, ResultCallback4 listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    /** Logs in with the OEM channel ids; the listener hears the outcome. */
    public void loginWithOem(Activity activity, String scope, ResultCallback4 listener,
                             String registerChannel, String installChannel, String businessId) {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
