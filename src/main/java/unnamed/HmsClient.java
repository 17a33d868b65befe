/*
 * Describes a client exposing its connection state, Android context, app key and secret, device
 * id, package name and session.
 */
package unnamed;

import android.content.Context;

public interface HmsClient {

    boolean isConnected();

    Context getContext();

    String getAppKey();

    String getAppSecret();
    String getDeviceId();
    String getPackageName();
    SessionInfo getSession();
}
