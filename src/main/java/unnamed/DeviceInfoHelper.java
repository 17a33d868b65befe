/*
 * Builds a comma-separated device description that starts with "1.0", drawing version name,
 * encoded device id, channel, the detail switch and IMSI from PhoneInfoUtil. It returns null when
 * no TelephonyManager is available. On both the null exit and the normal exit,
 * PhoneInfoUtil.reset() is called after the lookups.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;

public final class DeviceInfoHelper {

    public static String getDeviceInfo(Context context) {
        StringBuffer deviceInfoBuffer = new StringBuffer("1.0");
        String versionName = PhoneInfoUtil.getVersionName(context);

        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (null == tm) {
            PhoneInfoUtil.reset();
            return null;
        }

        Configuration configuration = context.getResources().getConfiguration();
        String languageCode = "";
        if (null != configuration && null != configuration.locale) {
            languageCode = configuration.locale.toString();
        }

        String device = "";
        // Without the phone-state permission getDeviceId throws SecurityException; device then
        // stays "" and the string is still built.
        try {
            device = PhoneInfoUtil.encode(tm.getDeviceId());
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        String channel = PhoneInfoUtil.getChannel(context);

        // The five commas leave the OS, language, model and display fields empty. Channel, device
        // and version therefore sit at the same positions as in the detailed form, giving nine
        // fields either way, e.g. "1.0,,,,,ch,dev,ver,".
        if (!PhoneInfoUtil.isDetailEnabled(context)) {
            deviceInfoBuffer.append(",,,,,").append(channel);
            deviceInfoBuffer.append(",").append(device);
            deviceInfoBuffer.append(",").append(versionName);
            deviceInfoBuffer.append(",");
        } else {
            deviceInfoBuffer.append(",").append("Android" + Build.VERSION.RELEASE);
            deviceInfoBuffer.append(",").append(languageCode);
            deviceInfoBuffer.append(",").append(Build.MODEL);
            deviceInfoBuffer.append(",").append(Build.DISPLAY);
            deviceInfoBuffer.append(",").append(channel);
            deviceInfoBuffer.append(",").append(device);
            deviceInfoBuffer.append(",").append(versionName);
            deviceInfoBuffer.append(",").append(PhoneInfoUtil.getImsi(context));
        }
        PhoneInfoUtil.reset();
        return deviceInfoBuffer.toString();
    }


}
