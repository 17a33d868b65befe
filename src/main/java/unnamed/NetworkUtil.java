/*
 * Reads the active NetworkInfo from the ConnectivityManager and builds two things on it: a
 * connected check and a label for the connection type. Without a context or a connectivity
 * service, activeInfo gives null. In that case isConnected and isNetworkAvailable give false and
 * getNetworkType gives "NOCONNECTION".
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Connection state helpers. getNetworkType names the active connection: "WIFI", "2G", "3G",
 * "4G", "NOCONNECTION", or "UNKNOW" when it cannot be told.
 */
public class NetworkUtil {

    /**
     * Null when the context is null or the system has no connectivity service.
     */
    public static NetworkInfo activeInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * Gives the same result as isConnected.
     */
    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static String getNetworkType(Context context) {
        NetworkInfo info;
        // Only getNetworkType catches the SecurityException that reading network state can throw;
        // isConnected lets it reach its caller.
        try {
            info = activeInfo(context);
        } catch (SecurityException e) {
            return "UNKNOW";
        }
        // A network that exists but is not connected also counts as no connection.
        if (info == null || !info.isConnected()) {
            return "NOCONNECTION";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Connections that are neither Wi-Fi nor mobile, for example Ethernet, are not classified.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "UNKNOW";
        }
        // Maps the mobile subtype to its generation: NETWORK_TYPE_HSPAP gives "3G", and any
        // subtype not listed gives "UNKNOW".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            default:
                return "UNKNOW";
        }
    }
}
